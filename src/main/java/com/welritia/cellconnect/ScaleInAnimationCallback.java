/*
 * Completion callback owned by an AwardRobotTurnCallback. It tweens the screen's userScoreText to
 * 1, 1 over 0.5 with tween type 400 and chains FadeEndCallback, whose empty onEvent ends the
 * chain.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleInAnimationCallback implements TweenCallback {

	final AwardRobotTurnCallback owner;
	
	ScaleInAnimationCallback(AwardRobotTurnCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		
		// The screen is reached through the owner's parent, that parent's action, and the action's
		// screen.
		final Tween action = Tween.to(owner.parent.action.screen.userScoreText, 400, (float)0.5);
		action.target(1.0F, 1.0F);
		action.setCallback(new FadeEndCallback(this));
        action.setCallbackTriggers(TweenCallback.COMPLETE);
		
        action.start(owner.parent.action.screen.tweenManager);
	}

}
