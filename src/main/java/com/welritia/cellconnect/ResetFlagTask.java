package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final PlayingScreen owner;
	
	ResetFlagTask (PlayingScreen def_arg){
		super();
		owner = def_arg;
	}

	@Override
	public void run() {
		owner.showLine = false;
	}
}
