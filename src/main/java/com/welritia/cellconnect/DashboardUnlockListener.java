/*
 * Click listener that clears the dashboard's buttonsEnabled flag on each click of its view.
 */
package com.welritia.cellconnect;

import android.view.View;

class DashboardUnlockListener implements View.OnClickListener {
	final Dashboard dashboard;

	DashboardUnlockListener(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View v) {
		dashboard.buttonsEnabled = false;
	}

}
