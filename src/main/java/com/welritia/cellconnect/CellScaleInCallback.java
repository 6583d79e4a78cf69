/*
 * Completion callback for the first tween that GameStartCallback starts: it tweens scoreValueLabel
 * back to 1, 1 over 0.5 and passes its own completion to PlacementEndCallback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class CellScaleInCallback implements TweenCallback {

	final GameStartCallback owner;
	
	CellScaleInCallback(GameStartCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		// The game screen is reached through GameStartCallback, then its ZoomInCallback, then that
		// callback's parent.
		final Tween action = Tween.to(owner.owner.parent.game.scoreValueLabel, 400, 0.5f);
		action.target(1.0F, 1.0F);
		action.setCallback(new PlacementEndCallback(this));
        action.setCallbackTriggers(TweenCallback.COMPLETE);
        action.start(owner.owner.parent.game.tweenManager);
	}

}
