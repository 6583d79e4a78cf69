/*
 * Timer task that makes the hand cursor of the listener's board visible when it fires.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ShowDialogTask extends TimerTask {
	final CellTouchDownListener owner;
	
	ShowDialogTask (CellTouchDownListener listener){
		super();
		owner = listener;
	}

	@Override
	public void run() {
		owner.board.handCursor.setVisible(true);
	}
}
