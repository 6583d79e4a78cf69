package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class ShowFindRobotCallback implements TweenCallback {
    final ScoreUpdateListener owner;

    ShowFindRobotCallback(ScoreUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.game.touchOverlay.b(false);

        owner.game.undoAvailable = true;
        Tween shrink = Tween.b(owner.game.dragHighlight, 100, 0.5f);
        shrink.c(owner.game.spareFlagA);
        shrink.setCallback(new FindRobotCallback(this));
        shrink.d(8);
        shrink.a(owner.game.resetCounterB);

    }
}
