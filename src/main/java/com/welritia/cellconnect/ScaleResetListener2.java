/*
 * Ends the great badge animation by restoring greatImage's alpha to 1 and hiding it, so it shows
 * opaque next time.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleResetListener2 implements TweenCallback {
    final ScaleUpCallback2 owner;

    ScaleResetListener2(ScaleUpCallback2 callback) {
        owner = callback;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.parent.game.greatImage.getColor().a = 1.0f;
        owner.parent.game.greatImage.setVisible(false);
    }
}
