package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleOutCallback implements TweenCallback {
	final RobotTurnAnimationCallback owner;

	ScaleOutCallback(RobotTurnAnimationCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		Tween tw2 = Tween.to(owner.owner.owner.outer.scoreValueLabel, 400, .5f);
		tw2.target(1f, 1f);
		tw2.setCallback(new EmptyAnimCallback(ScaleOutCallback.this));
		tw2.setCallbackTriggers(TweenCallback.COMPLETE);
		tw2.start(owner.owner.owner.outer.tweenManager);
	}

}
