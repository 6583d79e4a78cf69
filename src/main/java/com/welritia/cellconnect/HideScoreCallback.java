/*
 * Tween callback that hides hiddenLabelFour; ScoreAnimCallback attaches it to the +1000 label's
 * flight toward the score, so the label disappears on arrival.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideScoreCallback implements TweenCallback {
    final ScoreAnimCallback parent;

    HideScoreCallback(ScoreAnimCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.parent.game.hiddenLabelFour.setVisible(false);
    }
}
