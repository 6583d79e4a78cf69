/*
 * Tween callback that calls animateHint() on the screen held by its HintPulseCallback, once the
 * hand cursor tween that HintPulseCallback started completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HandCursorResetCallback implements TweenCallback {

		final HintPulseCallback owner;

		HandCursorResetCallback(HintPulseCallback callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			this.owner.screen.animateHint();
		}
	}
