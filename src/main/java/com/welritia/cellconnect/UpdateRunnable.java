/*
 * Runnable that asks the playing screen to pulse its selected cell when it runs.
 */
package com.welritia.cellconnect;

class UpdateRunnable implements Runnable {
	final PlayingScreen owner;
	
	UpdateRunnable (PlayingScreen owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pulseSelectedCell();
	}
}
