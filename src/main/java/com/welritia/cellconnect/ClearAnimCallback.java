/*
 * Tween callback that plays the cell blast sound through the playing screen's sound manager
 * whenever the tween fires it.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ClearAnimCallback implements TweenCallback {
	final PlayingScreen game;

	ClearAnimCallback(PlayingScreen game) {
		this.game = game;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.soundManager.playCellBlast();
	}
}
