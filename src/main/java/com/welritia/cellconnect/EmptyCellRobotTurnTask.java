/*
 * Timer task that asks the owner's playing screen to schedule its turn delay.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class EmptyCellRobotTurnTask extends TimerTask {
	final EmptyDestinationTask owner;

	EmptyCellRobotTurnTask(EmptyDestinationTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.game.scheduleTurnDelay();
	}
}
