/*
 * Tween callback that does nothing when fired. ScaleDownCallback attaches it as the completion
 * callback of its shrink tween.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class FadeNoopCallback implements TweenCallback {

		final ScaleDownCallback owner;

		FadeNoopCallback(ScaleDownCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
		}
	}
