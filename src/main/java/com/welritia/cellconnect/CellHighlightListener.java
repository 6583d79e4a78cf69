/*
 * Second stage of the good badge animation. When ChainScoreAction's pop tween on goodImage
 * completes, this runs a type 108 tween on the same image toward 1, 1, 0 over half the screen's
 * scaleFactor, and ScaleResetListener then hides the image.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class CellHighlightListener implements TweenCallback {
    final ChainScoreAction owner;

    CellHighlightListener(ChainScoreAction action) {
        owner = action;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween scaleUp = Tween.to(owner.outer.goodImage, 108, owner.outer.scaleFactor / 2f);
        scaleUp.target(1f, 1f, 0f);
        scaleUp.setCallback(new ScaleResetListener(this));
        scaleUp.setCallbackTriggers(TweenCallback.COMPLETE);
        scaleUp.start(owner.outer.tweenManager);
    }
}
