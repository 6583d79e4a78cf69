package com.welritia.cellconnect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.TimerTask;

class ShowPanelTask extends TimerTask
{

	@Override
	public void run()
	{
		Tween scoreThree =  Tween.to(level.outer.coinIconThree, 200, level.outer.scaleFactor);
		scoreThree.target(level.outer.coinIconOne.getX(), level.outer.coinIconOne.getY());
		scoreThree.setCallback(new HideBoardLabelListener(this));
		scoreThree.setCallbackTriggers(TweenCallback.COMPLETE);
		scoreThree.start(level.outer.tweenManager);
	}

	ShowPanelTask(ChainScoreAction action)
	{
		super();
		level = action;
	}

	final ChainScoreAction level;
}
