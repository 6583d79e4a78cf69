/*
 * Tween callback whose onEvent does nothing; it only keeps a reference to its
 * GrowAnimationCallback owner.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimCallback2 implements TweenCallback {
	final GrowAnimationCallback owner;

	EmptyAnimCallback2(GrowAnimationCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

	}
}
