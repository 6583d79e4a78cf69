/*
 * Tween completion callback that hides coinIconTwo on the screen reached through its
 * ChainScoreAction.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideCoinLabelListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int type, BaseTween<?> source)
	    {
		 owner.outer.coinIconTwo.setVisible(false);
	    }
	 
	 HideCoinLabelListener(ChainScoreAction action)
	    {
	        super();
	        owner = action;
	    }

	    final ChainScoreAction owner;
}
