package com.welritia.cellconnect;

import java.util.TimerTask;

class RobotTurnTask2 extends TimerTask {
	final RobotTurnTimerTask owner;

	RobotTurnTask2(RobotTurnTimerTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.game.scheduleTurnEnd();
	}
}
