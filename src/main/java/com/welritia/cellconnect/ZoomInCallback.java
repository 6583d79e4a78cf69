/*
 * Runs when its tween reports an event. It hides hiddenLabelOne, turns the group effect on and
 * tweens scoreValueLabel toward savedScore over half a second. When that tween completes, control
 * passes to GameStartCallback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ZoomInCallback implements TweenCallback {

    final ScoreAnimCallback parent;

    ZoomInCallback(ScoreAnimCallback scoreAnimCallback) {
        this.parent = scoreAnimCallback;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.parent.game.hiddenLabelOne.setVisible(false);
        this.parent.game.showGroupEffect = true;
        Tween tween = Tween.to(this.parent.game.scoreValueLabel, 100, 0.5f);
        tween.target(this.parent.game.savedScore);
        tween.setCallback(new GameStartCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.parent.game.tweenManager);
    }
}
