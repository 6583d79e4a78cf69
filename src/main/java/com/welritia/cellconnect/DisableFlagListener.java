/*
 * A tween callback that hides the game's second coin icon when it fires, reaching the game through
 * the ScoreAnimCallback passed in.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class DisableFlagListener implements TweenCallback {
	final ScoreAnimCallback callback;

	DisableFlagListener(ScoreAnimCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		callback.game.coinIconTwo.setVisible(false);
	}
}
