package com.welritia.cellconnect;

import java.util.TimerTask;

class RobotTurnTask2 extends TimerTask {
	final SpawnFollowUpTask owner;

	RobotTurnTask2(SpawnFollowUpTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.game.scheduleTurnDelay();
	}
}
