package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideMoveLabelListener
	implements TweenCallback
{

	@Override
	public void onEvent(int i, BaseTween<?> tween)
	{
		level.outer.hiddenLabelThree.setVisible(false);
	}

	HideMoveLabelListener(ChainScoreAction chainscoreaction2)
	{
		super();
		level = chainscoreaction2;
	}

	final ChainScoreAction level;
}
