/*
 * Debounces clicks on a How_to_Play button by 500 ms, using the activity's shared lastClickTime.
 * It pulses the button, then posts ExitToMultiplayerRunnable after animDuration.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class HelpButtonClickListener implements View.OnClickListener {

	final ImageView button;

	final How_to_Play activity;

	HelpButtonClickListener(How_to_Play activity, ImageView button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		long now = SystemClock.elapsedRealtime();
		// Clicks that are dropped leave lastClickTime unchanged.
		if (now - activity.lastClickTime <= 500L) {
			return;
		} else {
			button.startAnimation(activity.pulseAnimation);
			(new Handler()).postDelayed(new ExitToMultiplayerRunnable(this), activity.animDuration);
			activity.lastClickTime = SystemClock.elapsedRealtime();
			return;
		}
	}
}
