package com.welritia.cellconnect;

import java.util.TimerTask;

class RobotTurnTask22 extends TimerTask {
	final RobotTurnTimerTask2 owner;

	RobotTurnTask22(RobotTurnTimerTask2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.game.scheduleTurnEnd();
	}
}
