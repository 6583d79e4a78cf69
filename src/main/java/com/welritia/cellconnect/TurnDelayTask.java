/*
 * Timer task whose only work is calling checkAllGroups() on its playing screen.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class TurnDelayTask extends TimerTask {
	final PlayingScreen owner;
	
	TurnDelayTask (PlayingScreen owner){
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkAllGroups();
	}
}
