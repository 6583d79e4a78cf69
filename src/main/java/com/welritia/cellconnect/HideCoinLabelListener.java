package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideCoinLabelListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int type, BaseTween<?> source)
	    {
		 level.outer.coinIconTwo.setVisible(false);
	    }
	 
	 HideCoinLabelListener(ChainScoreAction action)
	    {
	        super();
	        level = action;
	    }

	    final ChainScoreAction level;
}
