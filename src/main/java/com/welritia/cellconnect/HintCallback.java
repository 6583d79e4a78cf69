/*
 * Hides coinIconThree when its tween fires. ShowAnimationTask registers it only for COMPLETE, so
 * the icon disappears once its move ends.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HintCallback implements TweenCallback {

	final ShowAnimationTask task;

	HintCallback(ShowAnimationTask task){
		this.task = task;
	}
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		
		this.task.animator.game.coinIconThree.setVisible(false);		
	}

}
