/*
 * Runs when the second tween that FindRobotCallback starts on the computer score text completes.
 * It starts a type-500 tween on that text toward (1, 1) over 0.5 s and ends with an empty
 * callback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class FindRobotAnimationCallback implements TweenCallback {
    final FindRobotCallback owner;

    FindRobotAnimationCallback(FindRobotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween shrink = Tween.to(owner.owner.owner.screen.computerScoreText, 500, 0.5f);
        shrink.target(1, 1);
        shrink.setCallback(new EmptyActionCallback2(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.owner.owner.screen.tweenManager);
    }
}
