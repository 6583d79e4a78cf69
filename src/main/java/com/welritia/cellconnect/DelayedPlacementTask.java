/*
 * Timer task that, when it fires, animates a path on the game screen from cell 11_2 to cell 9_4.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class DelayedPlacementTask extends TimerTask {

	final CellConnectGameScreen board;
	
	DelayedPlacementTask(CellConnectGameScreen board) {
		this.board = board;
	}
	
	@Override
	public void run() {
		board.animatePathBetween(board.findCell("11_2"), board.findCell("9_4"));
	}

}
