package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;

class HintCallback implements TweenCallback {

	final ShowAnimationTask task;

	HintCallback(ShowAnimationTask task){
		this.task = task;
	}
	@Override
	public void a(int type, BaseTween<?> source) {
		
		this.task.animator.game.coinIconThree.b(false);		
	}

}
