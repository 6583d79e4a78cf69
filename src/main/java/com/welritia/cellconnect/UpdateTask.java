package com.welritia.cellconnect;

import java.util.TimerTask;

class UpdateTask extends TimerTask {
	final PlayingScreen owner;
	
	UpdateTask (PlayingScreen def_arg){
		super();
		owner = def_arg;
	}

	@Override
	public void run() {
		owner.checkAllGroups();
	}
}
