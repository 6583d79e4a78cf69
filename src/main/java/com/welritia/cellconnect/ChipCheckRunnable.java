/*
 * Runs the chip check for a dashboard click. With fewer than 25 chips it shows a dialog. Otherwise
 * it sends code 105 to the classic playing screen's handler if that handler is set, dismisses the
 * dashboard dialog, plays a click and takes 25 chips.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

class ChipCheckRunnable implements Runnable {
	final DashboardClickListener owner;
	
	ChipCheckRunnable (DashboardClickListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		// Exactly 25 chips passes and leaves 0; 40 chips leaves 15.
		if (PreferenceManager.getChips() < 25) {
			owner.dashboard.commonData.showDialog("NO CHIPS", "You Don't Have Enough Chips !!");
		} else {
			if (Classic_Playing.handler != null) {
				Message nMsg = new Message();
				nMsg.what = 105;
				Classic_Playing.handler.sendMessage(nMsg);
			}
			

			owner.dashboard.dialog.dismiss();
			owner.dashboard.soundManager.playButtonClick();
			// The chip count is read again here, after the message has been sent.
			PreferenceManager.setChips(PreferenceManager.getChips() - 25);
		}
	}
}
