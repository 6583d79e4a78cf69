/*
 * When the first tween fires its event, starts a follow-up tween on the awesome image toward
 * target values 1, 1, 0, lasting half of scaleFactor, run by the shared tweenManager. When that
 * tween completes, HideAwesomeCallback runs, chaining the pop effect into its hide step.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class PopAnimationListener implements TweenCallback {

    final ChainScoreAction action;

    PopAnimationListener(ChainScoreAction actionListener) {
        action = actionListener;
    }

    public void onEvent(int type, BaseTween<?> source) {
        Tween tween = Tween.to(action.outer.awesomeImage, 108, action.outer.scaleFactor / 2.0F);
        tween.target(1.0F, 1.0F, 0.0F);
        tween.setCallback(new HideAwesomeCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(action.outer.tweenManager);
    }
}
