/*
 * Shows the action's cell at four times mergeCell's value, then schedules HideMessageTask to reset
 * it after outer.animDuration. A merge cell of 16 shows 64 until then.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class NextTurnTask extends TimerTask
{

	@Override
	public void run()
	{
		owner.outer.showSparkEffect=false;
		owner.getCell().setValue(owner.mergeCell.getValue() * 4);
		if(owner.outer.auxTimer != null)
		{
			owner.outer.auxTimer.cancel();
			owner.outer.auxTimer = null;
		}
		owner.outer.auxTimer = new RenderThreadTimer();
		owner.outer.auxTimer.schedule(new HideMessageTask(this), owner.outer.animDuration);
	}

	NextTurnTask(ChainScoreAction action)
	{
		super();
		owner = action;
	}

	final ChainScoreAction owner;
}
