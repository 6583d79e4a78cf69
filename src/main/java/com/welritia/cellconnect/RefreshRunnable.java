/*
 * Runnable that calls pulseActiveCell on its game screen each time it runs.
 */
package com.welritia.cellconnect;

class RefreshRunnable implements Runnable {
	
	
	final CellConnectGameScreen owner;
	
	RefreshRunnable(CellConnectGameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public void run() {
		this.owner.pulseActiveCell();
	}

}
