/*
 * End of the CellScaleInCallback chain; onEvent is empty, so the completed scale-back tween
 * triggers no further step.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class PlacementEndCallback implements TweenCallback {

	final CellScaleInCallback owner;
	
	PlacementEndCallback(CellScaleInCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
	}


}
