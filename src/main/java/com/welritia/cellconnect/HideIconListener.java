package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideIconListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int i, BaseTween<?> tween)
	    {
		 level.outer.hintLabel4.setVisible(false);
	    }
	 
	 HideIconListener(RobotScoreAwardAction scoreaction)
	    {
	        super();
	        level = scoreaction;
	    }

	    final RobotScoreAwardAction level;
}
