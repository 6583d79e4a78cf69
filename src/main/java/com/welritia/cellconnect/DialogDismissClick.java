/*
 * Click handler that plays the dashboard's click animation on the tapped view, then dismisses the
 * video dialog and the dashboard dialog.
 */
package com.welritia.cellconnect;

import android.view.View;

class DialogDismissClick implements View.OnClickListener {
	
	final Dashboard dashboard;
	
	DialogDismissClick(Dashboard dashboard) {
		this.dashboard = dashboard;
	}
	
	@Override
	public void onClick(View clicked) {
		clicked.startAnimation(this.dashboard.clickAnimation);
		dashboard.commonData.dismissVideoDialog();
		dashboard.dialog.dismiss();
	}
	
}
