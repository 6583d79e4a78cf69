/*
 * Starts a tween of 0.5 duration on the score value label, reached through the three-level owner
 * chain, with tween type 400 toward (1, 1). Its completion callback does nothing.
 */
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
		Tween tween = Tween.to(owner.owner.owner.outer.scoreValueLabel, 400, .5f);
		tween.target(1f, 1f);
		tween.setCallback(new EmptyAnimCallback(ScaleOutCallback.this));
		tween.setCallbackTriggers(TweenCallback.COMPLETE);
		tween.start(owner.owner.owner.outer.tweenManager);
	}

}
