/*
 * Tween callback whose onEvent does nothing. FindRobotAnimationCallback attaches it to its last
 * tween, so nothing follows that tween.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyActionCallback2 implements TweenCallback {
    final FindRobotAnimationCallback owner;

    EmptyActionCallback2(FindRobotAnimationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

    }
}
