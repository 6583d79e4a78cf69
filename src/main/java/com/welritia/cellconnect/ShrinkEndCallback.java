/*
 * Completion callback after ScaleOutAnimationCallback's tween; onEvent is empty, so that chain
 * ends here.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ShrinkEndCallback implements TweenCallback {

	final ScaleOutAnimationCallback owner;
	
	ShrinkEndCallback(ScaleOutAnimationCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		
	}

}
