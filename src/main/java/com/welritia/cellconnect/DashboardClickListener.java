/*
 * Click handler for a dashboard image: it ignores clicks within 500 ms of the last accepted one,
 * plays the press animation on its view, and runs ChipCheckRunnable after dashboard.clickDelay so
 * the animation is seen before the check.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class DashboardClickListener implements View.OnClickListener {
	final Dashboard dashboard;
	final ImageView view;
	
	DashboardClickListener (Dashboard dashboard, ImageView view){
		this.dashboard = dashboard;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (SystemClock.elapsedRealtime() - dashboard.lastClickTime <= 500) {
		     return;
		}

		view.startAnimation(dashboard.clickAnimation);
		// new Handler() uses the calling thread's Looper; onClick runs on the main thread, so the
		// runnable does too.
		Handler handler = new Handler();
		handler.postDelayed(new ChipCheckRunnable (this), dashboard.clickDelay);
		dashboard.lastClickTime = SystemClock.elapsedRealtime();
	}
}
