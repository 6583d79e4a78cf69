/*
 * On completion it hides the second hidden label and turns on the group effect, then starts a
 * type-100 tween on scoreValueLabel toward savedScore over 0.5 s in tweenManager, with
 * RobotTurnAnimationCallback run when it completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class UserTurnAnimationCallback implements TweenCallback {
    final ChainScoreAction owner;

    UserTurnAnimationCallback(ChainScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.hiddenLabelTwo.setVisible(false);
        owner.outer.showGroupEffect = true;

        Tween shrink = Tween.to(owner.outer.scoreValueLabel, 100, 0.5f);
        shrink.target(owner.outer.savedScore);
        shrink.setCallback(new RobotTurnAnimationCallback(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.outer.tweenManager);
    }
}
