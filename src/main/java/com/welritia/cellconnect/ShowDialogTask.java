package com.welritia.cellconnect;

import java.util.TimerTask;

class ShowDialogTask extends TimerTask {
	final CellTouchDownListener owner;
	
	ShowDialogTask (CellTouchDownListener def_arg){
		super();
		owner = def_arg;
	}

	@Override
	public void run() {
		owner.board.handCursor.setVisible(true);
	}
}
