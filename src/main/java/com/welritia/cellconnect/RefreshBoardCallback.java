/*
 * Tween callback that saves the game through its PulseEndCallback owner's game each time the tween
 * carrying it fires.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class RefreshBoardCallback implements TweenCallback {
    final PulseEndCallback owner;

    RefreshBoardCallback(PulseEndCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.owner.owner.game.saveGame();
    }
}
