/*
 * Completion callback for ShowResultAnimListener's tween that does nothing, so that tween chain
 * ends here.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class EmptyAnimationListener
    implements TweenCallback
{

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
	}

	EmptyAnimationListener(ShowResultAnimListener parent)
	{
		super();
		this.parent = parent;
	}

	final ShowResultAnimListener parent;
}
