/*
 * Runnable that dismisses the dashboard dialog, reached through the owning button listener.
 */
package com.welritia.cellconnect;

class DismissLobbyDialogRunnable implements Runnable {
	final DashboardButtonListener owner;

	DismissLobbyDialogRunnable(DashboardButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dashboard.dialog.dismiss();
	}
}
