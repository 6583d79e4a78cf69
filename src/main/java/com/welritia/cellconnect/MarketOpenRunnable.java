/*
 * Runs after the market button's delay. Without a network it shows an error dialog; with one it
 * turns off the rate prompt and opens this app's market page. In either case it then dismisses the
 * market dialog and the video dialog.
 */
package com.welritia.cellconnect;

import android.content.Intent;
import android.net.Uri;

import com.welritia.utils.PreferenceManager;

class MarketOpenRunnable implements Runnable
{
	final MarketButtonClick button;
	
	MarketOpenRunnable(MarketButtonClick button)
	{
		this.button = button;
	}
	
	@Override
	public void run()
	{
		if(!PreferenceManager.isNetworkAvailable(button.dashboard))
		{
			button.dashboard.commonData.showDialog("No Internet Available ", "No network is available.Please check your network connection.");
		}
		else
		{
			PreferenceManager.setShowRateDialog(false);
			
			// The market URI is built from this app's own package name.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + button.dashboard.getPackageName()));
			button.dashboard.startActivity(intent);
		}
		
		button.dashboard.marketDialog.dismiss();
		button.dashboard.commonData.dismissVideoDialog();
	}
}
