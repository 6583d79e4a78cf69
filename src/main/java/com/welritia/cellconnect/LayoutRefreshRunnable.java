/*
 * Runnable that calls pulseGlowTarget on its game screen each time it runs.
 */
package com.welritia.cellconnect;

class LayoutRefreshRunnable implements Runnable {
	
	final CellConnectGameScreen board;
	
	LayoutRefreshRunnable(CellConnectGameScreen board) {
		this.board = board;
	}
	
	@Override
	public void run() {
		this.board.pulseGlowTarget();
	}

}
