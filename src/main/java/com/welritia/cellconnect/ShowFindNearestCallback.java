package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class ShowFindNearestCallback implements TweenCallback {
    final ScoreFlyListener owner;

    ShowFindNearestCallback(ScoreFlyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.board.spareLabelTwo.b(false);
        owner.board.showUserStar = true;
        Tween shrink = Tween.b(owner.board.userScoreLabel, 100, 0.5f);
        shrink.c(owner.board.spareCounter);
        shrink.setCallback(new FindNearestCallback(this));
        shrink.d(8);
        shrink.a(owner.board.actionManager);
    }
}
