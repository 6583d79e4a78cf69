/*
 * Debounced click handler: a click more than 500 ms after the dashboard's last accepted click
 * animates the view and posts a DismissInfoRunnable to run after clickDelay.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ShowAnimatedClick implements View.OnClickListener	{
	
	
	final Dashboard dashboard;
	final ImageView view;
	
	ShowAnimatedClick(Dashboard dashboard, ImageView view) {
		this.dashboard = dashboard;
		this.view = view;
	}
	
	@Override
	public void onClick(View clicked) {
		long now = SystemClock.elapsedRealtime();
		
		if(now - this.dashboard.lastClickTime > 500L) {
			this.view.startAnimation(this.dashboard.clickAnimation);
			new Handler().postDelayed(new DismissInfoRunnable(this), this.dashboard.clickDelay);
			// lastClickTime lives on the dashboard, so this handler and MarketButtonClick share
			// one debounce window.
			this.dashboard.lastClickTime = SystemClock.elapsedRealtime();
		}
	}
}
