package com.welritia.cellconnect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.TimerTask;

class ShowPanelTask extends TimerTask
{

	@Override
	public void run()
	{
		Tween scoreThree =  Tween.to(owner.outer.coinIconThree, 200, owner.outer.scaleFactor);
		scoreThree.target(owner.outer.coinIconOne.getX(), owner.outer.coinIconOne.getY());
		scoreThree.setCallback(new HideBoardLabelListener(this));
		scoreThree.setCallbackTriggers(TweenCallback.COMPLETE);
		scoreThree.start(owner.outer.tweenManager);
	}

	ShowPanelTask(ChainScoreAction action)
	{
		super();
		owner = action;
	}

	final ChainScoreAction owner;
}
