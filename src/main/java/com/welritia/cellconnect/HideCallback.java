/*
 * Hides the game's second coin icon when the tween it is attached to reports an event. The
 * ScoreAnimCallback is used only to reach the game.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideCallback implements TweenCallback {

    final ScoreAnimCallback parent;

    HideCallback(ScoreAnimCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.parent.game.coinIconTwo.setVisible(false);
    }
}
