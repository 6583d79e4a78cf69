/*
 * Timer task that sets showLine to false on the CellConnectScreen it holds when the task fires.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetFlagTimerTask extends TimerTask {

	final CellConnectScreen owner;
	
	ResetFlagTimerTask(CellConnectScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public void run() {
		owner.showLine=false;
	}

}
