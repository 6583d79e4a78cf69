/*
 * On each tween event, whatever its type, calls saveGame on owner.owner.parent.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class SessionCallback implements TweenCallback {
	final ZoomOutCallback owner;

	SessionCallback(ZoomOutCallback zoomOut) {
		owner = zoomOut;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		owner.owner.parent.saveGame();
	}
}
