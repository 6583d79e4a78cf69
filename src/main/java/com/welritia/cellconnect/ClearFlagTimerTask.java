/*
 * Timer task that sets the game screen's showLine flag to false when it fires on the timer's
 * thread.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ClearFlagTimerTask extends TimerTask {

	final CellConnectGameScreen owner;
	
	ClearFlagTimerTask(CellConnectGameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public void run() {
		this.owner.showLine = false;
	}

}
