/*
 * Timer task that starts a tween moving coinIconThree to coinIconOne's position. HintCallback
 * hides the icon when the tween completes.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowAnimationTask extends TimerTask {

	final ScoreAnimCallback animator;

	ShowAnimationTask(ScoreAnimCallback animator) {
		super();
		this.animator = animator;
	}

	@Override
	public void run() {

		// Tween type 200 with a duration of game.scaleFactor. Because it starts on tweenManager,
		// it advances only when that manager is updated.
		Tween tween = Tween.to(this.animator.game.coinIconThree, 200,
				this.animator.game.scaleFactor);
		tween.target(this.animator.game.coinIconOne.getX(),
				this.animator.game.coinIconOne.getY());
		tween.setCallback(new HintCallback(this));
		tween.setCallbackTriggers(TweenCallback.COMPLETE);
		tween.start(this.animator.game.tweenManager);

	}
}
