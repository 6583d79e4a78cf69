/*
 * When its tween reports an event, places the hint arrow for the listener's sprite and target, but
 * only while the owner has hints enabled.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BoardRefreshCallback implements TweenCallback {

    final ScaleInListener listener;

    BoardRefreshCallback(ScaleInListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (this.listener.owner.hintsEnabled) {
            this.listener.owner.placeArrow(this.listener.sprite, this.listener.target);
        }
    }
}
