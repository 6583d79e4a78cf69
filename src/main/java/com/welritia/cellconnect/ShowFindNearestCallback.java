package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowFindNearestCallback implements TweenCallback {
    final UserMergeListener owner;

    ShowFindNearestCallback(UserMergeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.board.spareLabelTwo.setVisible(false);
        owner.board.showUserStar = true;
        Tween shrink = Tween.to(owner.board.userScoreLabel, 100, 0.5f);
        shrink.target(owner.board.spareCounter);
        shrink.setCallback(new FindNearestCallback(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.board.actionManager);
    }
}
