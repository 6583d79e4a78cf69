/*
 * Step that follows UserMergeCallback. It hides the merge points label and turns the user glow on,
 * then tweens the user score text's type-100 value to savedScore over 0.5 s. On completion,
 * RobotTurnCallback continues and turns the glow off again.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowCellCallback implements TweenCallback{

		final UserMergeCallback owner;

		ShowCellCallback(UserMergeCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			this.owner.game.mergePointsLabel.setVisible(false);
			this.owner.game.showUserGlow=true;
			Tween tween = Tween.to(this.owner.game.userScoreText, 100, 0.5F);
			tween.target(this.owner.game.savedScore);
			tween.setCallback(new RobotTurnCallback(this));
			tween.setCallbackTriggers(TweenCallback.COMPLETE);
			tween.start(this.owner.game.tweenManager);
			
		}
	}
