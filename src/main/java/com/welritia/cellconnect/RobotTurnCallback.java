/*
 * Runs when the user's score text finishes counting up to the saved score. It starts two tweens on
 * the score text (types 400 and 500, both to 1.3 over 0.5 s), whose completion callbacks return
 * each value to 1. It then turns the user glow off and resets ghost cell positions. If
 * resolveUserMatches returns false, it moves the glow to the computer and schedules RobotTurnTask
 * on a new RenderThreadTimer after robotTurnDelay.
 */
package com.welritia.cellconnect;


import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class RobotTurnCallback implements TweenCallback{

		final ShowCellCallback owner;

		RobotTurnCallback(ShowCellCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			Tween tween=Tween.to(this.owner.owner.game.userScoreText, 400, 0.5F);
			tween.target(1.3F, 1.3F);
			tween.setCallback(new ScaleUpCallback(this));
			tween.setCallbackTriggers(TweenCallback.COMPLETE);
			tween.start(this.owner.owner.game.tweenManager);
			
			Tween tween2=Tween.to(this.owner.owner.game.userScoreText, 500, 0.5F);
			tween2.target(1.3F, 1.3F);
			tween2.setCallback(new ScaleDownCallback(this));
			tween2.setCallbackTriggers(TweenCallback.COMPLETE);
			tween2.start(this.owner.owner.game.tweenManager);
			
			this.owner.owner.game.showUserGlow=false;
			Logger.log("==========================>> Called Form if in findnearest View ");
			this.owner.owner.game.resetGhostCellPositions();
			// When resolveUserMatches returns true, no robot turn is scheduled and the filled
			// state is not refreshed here.
			if(!this.owner.owner.game.resolveUserMatches()){
			    Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
				this.owner.owner.game.moveGlowToComputer();	
                // Any earlier delayTimer is cancelled and replaced, so the field refers to the
                // timer that holds this turn's task.
                if(this.owner.owner.game.delayTimer!=null){
					this.owner.owner.game.delayTimer.cancel();
				}
				this.owner.owner.game.delayTimer=new RenderThreadTimer();
				this.owner.owner.game.delayTimer.schedule(new RobotTurnTask(this), this.owner.owner.game.robotTurnDelay);
				this.owner.owner.game.refreshFilledState();
			}
		}
}
