package com.welritia.cellconnect;

class DismissDialogTask2 implements Runnable {
	final DashboardButtonListener owner;

	DismissDialogTask2(DashboardButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dashboard.dialog.dismiss();
	}
}
