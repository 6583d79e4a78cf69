/*
 * Timer task that sets the playing screen's showLine flag to false when it fires.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final PlayingScreen owner;
	
	ResetFlagTask (PlayingScreen owner){
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showLine = false;
	}
}
