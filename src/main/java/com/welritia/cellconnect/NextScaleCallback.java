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
		Tween tw2 = Tween.to(owner.outer.veryGoodImage, 108, owner.outer.scaleFactor / 2f);
		tw2.target(1, 1, 0f);
		tw2.setCallback(new HideVeryGoodCallback(NextScaleCallback.this));
		tw2.setCallbackTriggers(TweenCallback.COMPLETE);
		tw2.start(owner.outer.tweenManager);
	}

}
