/*
 * Timer task that, when it fires, calls scheduleTurnDelay on the screen reached through its
 * AwardRobotTurnCallback.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ScreenRefreshTimerTask extends TimerTask {

	final AwardRobotTurnCallback owner;
	
	ScreenRefreshTimerTask(AwardRobotTurnCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void run() {
		owner.parent.action.screen.scheduleTurnDelay();
	}

}
