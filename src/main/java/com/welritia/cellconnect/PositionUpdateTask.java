/*
 * Centres coinIconThree on mergeCell and shows it. With the cell at x 100 and 80 wide, and an icon
 * 40 wide, x is 100 + 40 − 20 = 120; y is found the same way.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class PositionUpdateTask extends TimerTask
{

	@Override
	public void run()
	{
		owner.outer.coinIconThree.setPosition(owner.mergeCell.getX()+(owner.mergeCell.getWidth()/2)-(owner.outer.coinIconThree.getWidth()/2),
				owner.mergeCell.getY()+(owner.mergeCell.getHeight()/2)-(owner.outer.coinIconThree.getHeight()/2));
		owner.outer.coinIconThree.setVisible(true);
	}

	PositionUpdateTask(ChainScoreAction action)
	{
		super();
		owner = action;
	}

	final ChainScoreAction owner;
}
