package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimationListener
    implements TweenCallback
{

	@Override
	public void onEvent(int i, BaseTween<?> tween)
	{
	}

	EmptyAnimationListener(ShowResultAnimListener resultanimlistener)
	{
		super();
		parent = resultanimlistener;
	}

	final ShowResultAnimListener parent;
}
