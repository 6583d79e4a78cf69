/*
 * Completion callback after ExpandEndCallback's tween on scoreValueLabel; onEvent is empty, so
 * that chain ends here.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class SlideEndCallback implements TweenCallback {

	final ExpandEndCallback owner;
	
	SlideEndCallback(ExpandEndCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		
	}

}
