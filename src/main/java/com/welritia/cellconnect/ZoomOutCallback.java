/*
 * Second half of ZIndexAnimCallback's sequence. When the 1.2 tween completes, it tweens the same
 * list element with type 1 back to 1.0 over 0.5 s. SessionCallback runs when that completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ZoomOutCallback implements TweenCallback {
    final ZIndexAnimCallback owner;

    ZoomOutCallback(ZIndexAnimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween tween = Tween.to(this.owner.items.get(this.owner.index), 1, 0.5F);
        tween.target(1.0F);
        tween.setCallback(new SessionCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(this.owner.parent.tweenManager);
    }
}
