/*
 * Completion callback of the type-500 tween in RobotTurnCallback. It tweens the user score text's
 * type-500 value from 1.3 back to 1 over 0.5 s, ending with FadeNoopCallback, which does nothing.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleDownCallback implements TweenCallback{

		final RobotTurnCallback owner;

		ScaleDownCallback(RobotTurnCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			Tween tween=Tween.to(this.owner.owner.owner.game.userScoreText, 500, 0.5F);
			tween.target(1F, 1F);
			tween.setCallback(new FadeNoopCallback(this));
			tween.setCallbackTriggers(TweenCallback.COMPLETE);
			tween.start(this.owner.owner.owner.game.tweenManager);
		}
	}
