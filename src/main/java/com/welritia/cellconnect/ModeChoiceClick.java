/*
 * Click handler on the mode dialog. It dismisses both dialogs, then, when vsComputer is true, sets
 * the multiplayer-selected flag and opens Multiplayer_Playing; otherwise it sets the
 * classic-selected flag and opens Classic_Playing.
 */
package com.welritia.cellconnect;

import android.content.Intent;
import android.view.View;

import com.welritia.utils.PreferenceManager;

class ModeChoiceClick implements View.OnClickListener {
	
	final Dashboard dashboard;
	/**
	 * Fixed at construction, so each button needs its own instance to pick a mode.
	 */
	final boolean vsComputer;
	
	ModeChoiceClick(Dashboard dashboard, boolean vsComputer) {
		this.dashboard = dashboard;
		this.vsComputer = vsComputer;
	}
	
	@Override
	public void onClick(View clicked) {
		dashboard.dialog.dismiss();
		dashboard.commonData.dismissVideoDialog();
		if(vsComputer) {
			PreferenceManager.setMultiplayerSelected(true);
			Intent intent = new Intent(dashboard.context, Multiplayer_Playing.class);
			
			dashboard.startActivity(intent);
			
		} else {
			PreferenceManager.setClassicSelected(true);
			Intent intent = new Intent(dashboard.context, Classic_Playing.class);
			
			dashboard.startActivity(intent);
		}		
	}
}
