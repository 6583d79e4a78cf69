/*
 * Frame drawable for the splash logo. When its frame pass ends, it slides the logo upward while
 * fading it out over 1500 ms, and SplashFadeListener receives the end event.
 */
package com.welritia.cellconnect;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welritia.utils.ScreenMetrics;

class WelritiaLogoAnimation extends SplashActivity.SplashLayoutHelper.FrameAnimationDrawable {
	final SplashActivity.SplashLayoutHelper helper;
	final ImageView logo;
	final ImageView text;
	final FrameLayout layout;

	WelritiaLogoAnimation(SplashActivity.SplashLayoutHelper helper, AnimationDrawable aniDrawable, ImageView logo, ImageView text, FrameLayout layout) {
		// A qualified super call is required because the parent is an inner class of the helper;
		// the parent constructor copies the frames.
		helper.super(aniDrawable);
		this.helper = helper;
		this.logo = logo;
		this.text = text;
		this.layout = layout;
	}

	@Override
	void playAnimation() {
		AnimationSet anim = new AnimationSet(false);
		// Moves up by half the screen height plus 262/720 of it; at 720 px tall that is 360 + 262
		// = 622 px.
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -(ScreenMetrics.screenHeight / 2 + (ScreenMetrics.screenHeight * 262 / 720)));
		trans.setDuration(1500);
		trans.setFillAfter(true);

		AlphaAnimation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
		fadeAnim.setDuration(1500);
		fadeAnim.setFillAfter(true);

		anim.addAnimation(trans);
		anim.addAnimation(fadeAnim);
		anim.setAnimationListener(new SplashFadeListener(WelritiaLogoAnimation.this));
		logo.startAnimation(anim);
	}
}
