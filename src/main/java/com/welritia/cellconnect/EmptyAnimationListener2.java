/*
 * Completion callback for ResultAnimListener's tween that does nothing, so that tween chain ends
 * here.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimationListener2
    implements TweenCallback
{

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
	}

	EmptyAnimationListener2(ResultAnimListener parent)
	{
		super();
		this.parent = parent;
	}

	final ResultAnimListener parent;
}
