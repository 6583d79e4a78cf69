/*
 * Tween callback whose onEvent ignores every event type, so attaching it to a tween adds no
 * action.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyActionCallback implements TweenCallback {
    final ScaleUpCallback owner;

    EmptyActionCallback(ScaleUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
    }
}
