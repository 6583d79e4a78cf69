/*
 * Timer task that has the spawn follow-up owner's playing screen schedule its turn delay.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class FollowUpRobotTurnTask extends TimerTask {
	final SpawnFollowUpTask owner;

	FollowUpRobotTurnTask(SpawnFollowUpTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.game.scheduleTurnDelay();
	}
}
