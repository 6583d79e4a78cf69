/*
 * On the tween event, starts a tween of the very good image with tween type 108 toward (1, 1, 0).
 * Its duration is half the scaleFactor, and HideVeryGoodCallback runs on completion.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class NextScaleCallback implements TweenCallback {
	final ChainScoreAction owner;

	NextScaleCallback(ChainScoreAction owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		Tween tween = Tween.to(owner.outer.veryGoodImage, 108, owner.outer.scaleFactor / 2f);
		tween.target(1, 1, 0f);
		tween.setCallback(new HideVeryGoodCallback(NextScaleCallback.this));
		tween.setCallbackTriggers(TweenCallback.COMPLETE);
		tween.start(owner.outer.tweenManager);
	}

}
