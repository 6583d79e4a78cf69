/*
 * Tween callback with an empty onEvent. RobotFindAnimationCallback attaches it to its tween, so
 * the chain stops there.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimationCallback implements TweenCallback {
    final RobotFindAnimationCallback outer;

    EmptyAnimationCallback(RobotFindAnimationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

    }
}
