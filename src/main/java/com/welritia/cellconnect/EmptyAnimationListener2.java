package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimationListener2
    implements TweenCallback
{

	@Override
	public void onEvent(int i, BaseTween<?> tween)
	{
	}

	EmptyAnimationListener2(ResultAnimListener resultanimlistener1)
	{
		super();
		parent = resultanimlistener1;
	}

	final ResultAnimListener parent;
}
