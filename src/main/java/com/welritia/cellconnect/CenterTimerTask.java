/*
 * Timer task that, when it runs, centers coinIconThree on the board's current targetCell and makes
 * it visible; it reaches the board through the ScoreAnimCallback that created it.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class CenterTimerTask extends TimerTask {
	final ScoreAnimCallback owner;
	
	CenterTimerTask (ScoreAnimCallback callback){
		super();
		owner = callback;
	}

	@Override
	public void run() {
		// center the icon on the target cell and show it
		owner.game.coinIconThree.setPosition(owner.game.targetCell.getX() + owner.game.targetCell.getWidth()/2 - owner.game.coinIconThree.getWidth()/2,
                owner.game.targetCell.getY() + owner.game.targetCell.getHeight()/2 - owner.game.coinIconThree.getHeight()/2);
		owner.game.coinIconThree.setVisible(true);
	}
}
