/*
 * Runnable that calls the owning frame drawable's playAnimation hook once it is posted and run.
 */
package com.welritia.cellconnect;

class AnimationStartTask implements Runnable {
	final SplashActivity.SplashLayoutHelper.FrameAnimationDrawable owner;

	AnimationStartTask(SplashActivity.SplashLayoutHelper.FrameAnimationDrawable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.playAnimation();
	}
}
