package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideCoinLabelListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int i, BaseTween<?> tween)
	    {
		 level.outer.coinIconTwo.setVisible(false);
	    }
	 
	 HideCoinLabelListener(ChainScoreAction chainscoreaction)
	    {
	        super();
	        level = chainscoreaction;
	    }

	    final ChainScoreAction level;
}
