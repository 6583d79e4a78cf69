/*
 * Tween completion callback that hides computerBonusLabel on the screen reached through its
 * RobotScoreAwardAction.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideIconListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int type, BaseTween<?> source)
	    {
		 owner.outer.computerBonusLabel.setVisible(false);
	    }
	 
	 HideIconListener(RobotScoreAwardAction owner)
	    {
	        super();
	        this.owner = owner;
	    }

	    final RobotScoreAwardAction owner;
}
