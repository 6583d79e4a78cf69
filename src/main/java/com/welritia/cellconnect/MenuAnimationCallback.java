/*
 * On tween completion it starts a type-108 tween on the great image toward (1, 1, 0), with
 * TogglePieceCallback run when it completes. The duration is half of scaleFactor, so a scaleFactor
 * of 1.0 gives 0.5 s.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class MenuAnimationCallback implements TweenCallback {

    final ChainScoreAction owner;

    MenuAnimationCallback(ChainScoreAction owner) {
        this.owner = owner;

    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

        Tween pop = Tween.to(owner.outer.greatImage, 108, owner.outer.scaleFactor / 2);
        pop.target(1, 1, 0);
        pop.setCallback(new TogglePieceCallback(this));
        pop.setCallbackTriggers(TweenCallback.COMPLETE);
        pop.start(owner.outer.tweenManager);
    }
}
