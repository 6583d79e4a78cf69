/*
 * Tween completion callback that hides the second coin icon on the screen reached through its
 * ChainScoreAction owner.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideCoinIconCallback implements TweenCallback {
    final ChainScoreAction owner;

    HideCoinIconCallback(ChainScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.coinIconTwo.setVisible(false);
    }
}
