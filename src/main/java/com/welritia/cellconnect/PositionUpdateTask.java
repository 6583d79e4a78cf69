package com.welritia.cellconnect;

import java.util.TimerTask;

class PositionUpdateTask extends TimerTask
{

	@Override
	public void run()
	{
		level.outer.coinIconThree.setPosition(level.cell2.getX()+(level.cell2.getWidth()/2)-(level.outer.coinIconThree.getWidth()/2),
				level.cell2.getY()+(level.cell2.getHeight()/2)-(level.outer.coinIconThree.getHeight()/2));
		level.outer.coinIconThree.setVisible(true);
	}

	PositionUpdateTask(ChainScoreAction action)
	{
		super();
		level = action;
	}

	final ChainScoreAction level;
}
