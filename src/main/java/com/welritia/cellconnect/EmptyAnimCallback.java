/*
 * Tween callback whose onEvent does nothing; it only keeps a reference to the scale-out callback
 * that creates it.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimCallback implements TweenCallback {
	final ScaleOutCallback owner;

	EmptyAnimCallback(ScaleOutCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

	}

}
