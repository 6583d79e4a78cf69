package com.welritia.cellconnect;

import java.util.TimerTask;

class RobotTurnTask22 extends TimerTask {
	final EmptyDestinationTask owner;

	RobotTurnTask22(EmptyDestinationTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.game.scheduleTurnDelay();
	}
}
