/*
 * Timer task that tweens coinIconThree with type 200 toward coinIconOne's position, using
 * outer.scaleFactor as the duration, and hides it through HideBoardLabelListener on arrival.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.TimerTask;

class ShowPanelTask extends TimerTask
{

	@Override
	public void run()
	{
		Tween move =  Tween.to(owner.outer.coinIconThree, 200, owner.outer.scaleFactor);
		move.target(owner.outer.coinIconOne.getX(), owner.outer.coinIconOne.getY());
		move.setCallback(new HideBoardLabelListener(this));
		move.setCallbackTriggers(TweenCallback.COMPLETE);
		move.start(owner.outer.tweenManager);
	}

	ShowPanelTask(ChainScoreAction action)
	{
		super();
		owner = action;
	}

	final ChainScoreAction owner;
}
