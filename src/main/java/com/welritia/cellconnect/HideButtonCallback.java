/*
 * Tween callback that hides the game's user bonus label whenever the tween carrying it fires its
 * callback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideButtonCallback implements TweenCallback {
    final UserMergeCallback owner;

    HideButtonCallback(UserMergeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.owner.game.userBonusLabel.setVisible(false);
    }
}
