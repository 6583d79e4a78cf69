package com.welritia.cellconnect;

import java.util.TimerTask;

class CenterTimerTask extends TimerTask {
	final ScoreAnimCallback owner;
	
	CenterTimerTask (ScoreAnimCallback def_arg){
		super();
		owner = def_arg;
	}

	@Override
	public void run() {
		// center the icon on the target cell and show it
		owner.game.coinIconThree.b(owner.game.targetCell.y() + owner.game.targetCell.x()/2 - owner.game.coinIconThree.x()/2,
                owner.game.targetCell.z() + owner.game.targetCell.o()/2 - owner.game.coinIconThree.x()/2);
		owner.game.coinIconThree.b(true);
	}
}
