package com.welritia.cellconnect;

import interpolation.Tween;

import java.util.TimerTask;

class ShowPanelTask extends TimerTask
{

	@Override
	public void run()
	{
		Tween scoreThree =  Tween.b(level.outer.coinIconThree, 200, level.outer.scaleFactor);
		scoreThree.a(level.outer.coinIconOne.getX(), level.outer.coinIconOne.getY());
		scoreThree.setCallback(new HideBoardLabelListener(this));
		scoreThree.setCallbackTriggers(8);
		scoreThree.a(level.outer.actionPool);
	}

	ShowPanelTask(ChainScoreAction chainscoreaction2)
	{
		super();
		level = chainscoreaction2;
	}

	final ChainScoreAction level;
}
