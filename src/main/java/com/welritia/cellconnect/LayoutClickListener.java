/*
 * Click handler for the coin-video frame in the clear-cell dialog. It ignores clicks that come
 * within 500 ms of the last accepted one, then plays the pulse animation and the click sound, and
 * runs CoinCheckTask after animDuration.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

class LayoutClickListener implements View.OnClickListener {

		final Multiplayer_Playing playing;
		final FrameLayout layout;

		LayoutClickListener(Multiplayer_Playing playing,FrameLayout layout){
			this.playing = playing;
			this.layout=layout;
		}

		@Override
		public void onClick(View view){
			long now=SystemClock.elapsedRealtime();
			// Example: with lastClickTime at 10000, a click at 10400 is dropped and a click at
			// 10501 is handled. Because lastClickTime starts at 0, the first click always passes.
			if(now - this.playing.lastClickTime <= 500) return;
			layout.startAnimation(this.playing.pulseAnimation);
			playing.helper.playButtonClick();
			// Delay click handling until the pulse animation has played
			new Handler().postDelayed(new CoinCheckTask(this), this.playing.animDuration);
			// Set after the task is posted, so the next click is measured from this accepted one.
			this.playing.lastClickTime=SystemClock.elapsedRealtime();
		}
	}
