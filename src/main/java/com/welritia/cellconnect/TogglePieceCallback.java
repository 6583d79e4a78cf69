/*
 * Tween callback that hides the "great" image when fired. It resets the image's alpha to 1 so the
 * image is opaque the next time it is made visible.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class TogglePieceCallback implements TweenCallback{

		final MenuAnimationCallback owner;

		TogglePieceCallback(MenuAnimationCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			this.owner.owner.outer.greatImage.getColor().a=1F;
			this.owner.owner.outer.greatImage.setVisible(false);
		}
	}
