/*
 * Completion callback of the second tween that RobotTurnAnimationCallback starts on
 * scoreValueLabel. It starts a type-500 tween on that label toward (1, 1) over 0.5 s and passes
 * its completion to EmptyAnimCallback2.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class GrowAnimationCallback implements TweenCallback {
    final RobotTurnAnimationCallback outer;

    GrowAnimationCallback(RobotTurnAnimationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

        Tween shrink = Tween.to(outer.owner.owner.outer.scoreValueLabel, 500, 0.5f);
        shrink.target(1, 1);
        shrink.setCallback(new EmptyAnimCallback2(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(outer.owner.owner.outer.tweenManager);
    }
}
