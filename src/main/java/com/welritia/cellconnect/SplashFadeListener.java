/*
 * Listener for the logo's slide-and-fade set. When that set ends, it hides the logo and zooms the
 * text image to 3.5 times its size about its centre while fading it out over 800 ms.
 * FadeOutListener is attached to that set.
 */
package com.welritia.cellconnect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class SplashFadeListener implements Animation.AnimationListener {
	final WelritiaLogoAnimation owner;

	SplashFadeListener(WelritiaLogoAnimation owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.logo.setVisibility(View.INVISIBLE);

		AnimationSet zoomFade = new AnimationSet(true);
		Animation zoom = null;
		zoom = new ScaleAnimation(1f, 3.5f, 1f, 3.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		zoom.setFillAfter(true);
		zoom.setDuration(800);

		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(800);
		alphaAnim.setFillAfter(true);

		zoomFade.addAnimation(zoom);
		zoomFade.addAnimation(alphaAnim);
		// Fill-after on the set and on each child keeps the text enlarged and transparent once the
		// animation ends.
		zoomFade.setFillAfter(true);

		owner.text.startAnimation(zoomFade);
		zoomFade.setAnimationListener(new FadeOutListener(SplashFadeListener.this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
