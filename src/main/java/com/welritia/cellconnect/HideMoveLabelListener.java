/*
 * Tween completion callback that hides hiddenLabelThree on the screen reached through its
 * ChainScoreAction.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideMoveLabelListener
	implements TweenCallback
{

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		owner.outer.hiddenLabelThree.setVisible(false);
	}

	HideMoveLabelListener(ChainScoreAction action)
	{
		super();
		owner = action;
	}

	final ChainScoreAction owner;
}
