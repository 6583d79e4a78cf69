/*
 * Second step of the "good" praise animation from ScoreAnimCallback. When the first tween
 * completes, it starts a type 108 tween on goodImage toward (1, 1, 0) over half of scaleFactor.
 * ResetScaleCallback then restores and hides the image.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowCoinCallback implements TweenCallback {
    final ScoreAnimCallback owner;

    ShowCoinCallback(ScoreAnimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween tween = Tween.to(this.owner.game.goodImage, 108, this.owner.game.scaleFactor / 2.0F);
        tween.target(1.0F, 1.0F, 0.0F);
        tween.setCallback(new ResetScaleCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(this.owner.game.tweenManager);
    }
}
