/*
 * Last step of the "good" praise animation. When ShowCoinCallback's tween completes, it restores
 * goodImage's alpha to 1 and hides it, ready for the next show.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ResetScaleCallback implements TweenCallback {
    final ShowCoinCallback owner;

    ResetScaleCallback(ShowCoinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.owner.owner.game.goodImage.getColor().a = 1.0F;
        this.owner.owner.game.goodImage.setVisible(false);
    }
}
