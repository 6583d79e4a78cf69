/*
 * Tween callback that hides the "very good" image when fired. It first sets the image's alpha back
 * to 1, so the image is fully opaque when it is next made visible.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideVeryGoodCallback implements TweenCallback {

		final NextScaleCallback owner;

		HideVeryGoodCallback(NextScaleCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			this.owner.owner.outer.veryGoodImage.getColor().a=1F;
			this.owner.owner.outer.veryGoodImage.setVisible(false);
		}
	}
