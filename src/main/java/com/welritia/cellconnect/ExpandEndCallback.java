/*
 * Completion callback for the second tween that GameStartCallback starts. It tweens
 * scoreValueLabel back to 1, 1 over 0.5 with tween type 500, then chains SlideEndCallback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ExpandEndCallback implements TweenCallback {

	final GameStartCallback owner;
	
	ExpandEndCallback(GameStartCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		
		final Tween action = Tween.to(owner.owner.parent.game.scoreValueLabel, 500, 0.5f);
		action.target(1.0F, 1.0F);
		action.setCallback(new SlideEndCallback(this));
        action.setCallbackTriggers(TweenCallback.COMPLETE);
        action.start(owner.owner.parent.game.tweenManager);
	}

}
