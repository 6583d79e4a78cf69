package com.welritia.cellconnect;

import java.util.TimerTask;

import b.a.BaseTween;
import b.a.Tween;

class ShowAnimationTask extends TimerTask {

	final ScoreAnimCallback animator;

	ShowAnimationTask(ScoreAnimCallback animator) {
		super();
		this.animator = animator;
	}

	@Override
	public void run() {

		Tween tween = Tween.b(this.animator.game.coinIconThree, 200,
				this.animator.game.scaleFactor);
		tween.a(this.animator.game.coinIconOne.y(),
				this.animator.game.coinIconOne.z());
		tween.a(new HintCallback(this));
		((BaseTween) tween).d(8);
		((Tween) ((BaseTween) tween)).a(this.animator.game.actionPool);

	}
}
