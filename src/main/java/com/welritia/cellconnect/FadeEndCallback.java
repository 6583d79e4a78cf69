/*
 * Completion callback at the end of the ScaleInAnimationCallback chain; its onEvent is empty, so
 * the chain stops here.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class FadeEndCallback implements TweenCallback {

	final ScaleInAnimationCallback owner;
	
	FadeEndCallback(ScaleInAnimationCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		
	}

}
