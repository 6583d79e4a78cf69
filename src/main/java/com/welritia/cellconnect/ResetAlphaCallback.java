/*
 * Runs when the excellent image's second tween completes: sets the image's colour alpha back to 1,
 * then hides the image.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ResetAlphaCallback implements TweenCallback {
	final ScaleInCallback owner;

	ResetAlphaCallback(ScaleInCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		owner.owner.outer.excellentImage.getColor().a = 1f;
		owner.owner.outer.excellentImage.setVisible(false);
	}
}
