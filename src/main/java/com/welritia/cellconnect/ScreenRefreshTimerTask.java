package com.welritia.cellconnect;

import java.util.TimerTask;

class ScreenRefreshTimerTask extends TimerTask {

	final RobotTurnCallback3 owner;
	
	ScreenRefreshTimerTask(RobotTurnCallback3 callback) {
		this.owner = callback;
	}
	
	@Override
	public void run() {
		owner.parent.action.screen.scheduleTurnDelay();
	}

}
