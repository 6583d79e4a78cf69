package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideIconListener
	    implements TweenCallback
	{

	 @Override
	 public void onEvent(int i, BaseTween<?> tween)
	    {
		 level.outer.hiddenLabelOne.setVisible(false);
	    }
	 
	 HideIconListener(ScoreAction scoreaction)
	    {
	        super();
	        level = scoreaction;
	    }

	    final ScoreAction level;
}
