package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

/**
 * Click handler that ignores taps coming within 500 ms of the last accepted one.
 */
class DashboardButtonListener implements View.OnClickListener {
	final Dashboard dashboard;
	final ImageView view;

	DashboardButtonListener(Dashboard dashboard, ImageView view) {
		this.dashboard = dashboard;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the gap.
		long currentClickTime = SystemClock.elapsedRealtime();

		// when last menu option was accepted
		long elapsed = currentClickTime - dashboard.lastClickTime;

		// check if enough time has elapsed to allow the menu option to
		// be processed
		// otherwise bail
		if (elapsed <= 500) {
			// Example: last accepted at 1000 ms, click at 1400 ms gives 400, which is ignored.
			return;
		}

		view.startAnimation(dashboard.clickAnimation);
		// The action runs only after clickDelay ms, so the click animation starts first.
		new Handler().postDelayed(new DismissLobbyDialogRunnable(DashboardButtonListener.this), dashboard.clickDelay);
		// The time is read again here rather than reusing currentClickTime.
		dashboard.lastClickTime = SystemClock.elapsedRealtime();
	}
}
