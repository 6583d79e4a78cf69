/*
 * Second stage of the very good badge. After ScoreAnimCallback's tween ends, this runs a type 108
 * tween toward 1, 1, 0 on veryGoodImage over half the scaleFactor, then hands off to
 * ScaleResetListener3, which hides the image.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleUpListener implements TweenCallback {
    final ScoreAnimCallback owner;

    ScaleUpListener(ScoreAnimCallback callback) {
        owner = callback;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween effect = Tween.to(owner.game.veryGoodImage, 108, owner.game.scaleFactor / 2f);
        effect.target(1f, 1f, 0f);
        effect.setCallback(new ScaleResetListener3(this));
        effect.setCallbackTriggers(TweenCallback.COMPLETE);
        effect.start(owner.game.tweenManager);
    }
}
