package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class UserTurnAnimationCallback implements TweenCallback {
    final ChainScoreAction owner;

    UserTurnAnimationCallback(ChainScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.undoButton.b(false);
        owner.outer.animating = true;

        Tween shrink = Tween.b(owner.outer.backButton, 100, 0.5f);
        shrink.c(owner.outer.endRow);
        shrink.setCallback(new RobotTurnAnimationCallback(this));
        shrink.d(8);
        shrink.a(owner.outer.tweenManager);
    }
}
