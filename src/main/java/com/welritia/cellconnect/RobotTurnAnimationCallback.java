package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

import game.core.common.Logger;

class RobotTurnAnimationCallback implements TweenCallback {
    final UserTurnAnimationCallback owner;

    RobotTurnAnimationCallback(UserTurnAnimationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween grow = Tween.b(owner.owner.outer.backButton, 400, 0.5f);
        grow.a(1.3f, 1.3f);
        grow.setCallback(new ScaleOutCallback(this));
        grow.d(8);
        grow.a(owner.owner.outer.tweenManager);

        Tween shrink = Tween.b(owner.owner.outer.backButton, 500, 0.5f);
        shrink.a(1.3f, 1.3f);
        shrink.setCallback(new GrowAnimationCallback(this));
        shrink.d(8);
        shrink.a(owner.owner.outer.tweenManager);

        owner.owner.outer.animating = false;
        owner.owner.outer.userTurn = true;
        owner.owner.outer.pulseGlowTarget();

        if (owner.owner.currentPlayer == owner.owner.targetPlayer && !owner.owner.outer.checkUserMerges()) {

            owner.owner.outer.setupTutorial();
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
        }
    }
}
