package com.welritia.cellconnect;

import java.util.TimerTask;

class NextTurnTask extends TimerTask
{

	@Override
	public void run()
	{
		level.outer.showSparkEffect=false;
		level.getCell().setValue(level.cell2.getValue() * 4);
		if(level.outer.auxTimer != null)
		{
			level.outer.auxTimer.cancel();
			level.outer.auxTimer = null;
		}
		level.outer.auxTimer = new RenderThreadTimer();
		level.outer.auxTimer.schedule(new HideMessageTask(this), level.outer.animDuration);
	}

	NextTurnTask(ChainScoreAction action)
	{
		super();
		level = action;
	}

	final ChainScoreAction level;
}
