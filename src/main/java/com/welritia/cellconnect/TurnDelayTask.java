package com.welritia.cellconnect;

import java.util.TimerTask;

class TurnDelayTask extends TimerTask {
	final PlayingScreen owner;
	
	TurnDelayTask (PlayingScreen def_arg){
		super();
		owner = def_arg;
	}

	@Override
	public void run() {
		owner.checkAllGroups();
	}
}
