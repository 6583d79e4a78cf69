/*
 * Follow-up tween for the great image. It animates the image toward (1, 1, 0) over half of the
 * game's scaleFactor, then hands off to ScaleResetListener2 on completion.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleUpCallback2 implements TweenCallback {

    final ScoreAnimCallback parent;

    ScaleUpCallback2(ScoreAnimCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // E.g. a scaleFactor of 1.0 gives a 0.5 second tween.
        Tween tween = Tween.to(this.parent.game.greatImage, 108, this.parent.game.scaleFactor / 2.0f);
        tween.target(1.0f, 1.0f, 0.0f);
        tween.setCallback(new ScaleResetListener2(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.parent.game.tweenManager);
    }
}
