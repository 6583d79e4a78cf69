/*
 * Completion callback of the type-400 tween in RobotTurnCallback. It tweens the user score text's
 * type-400 value from 1.3 back to 1 over 0.5 s and attaches EmptyActionCallback for completion.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleUpCallback implements TweenCallback{

		final RobotTurnCallback owner;

		ScaleUpCallback(RobotTurnCallback callback){
			this.owner = callback;
		}
		@Override
		public void onEvent(int type, BaseTween<?> source){
			Tween tween=Tween.to(this.owner.owner.owner.game.userScoreText, 400, 0.5F);
			tween.target(1F, 1F);
			tween.setCallback(new EmptyActionCallback(this));
			tween.setCallbackTriggers(TweenCallback.COMPLETE);
			tween.start(this.owner.owner.owner.game.tweenManager);
		}
	}
