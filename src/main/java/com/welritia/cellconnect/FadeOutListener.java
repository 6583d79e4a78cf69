/*
 * When the first animation ends, hides the logo and fades the whole layout from opaque to
 * transparent over 500 ms. AnimationStartLogger is chained to that fade and handles its end.
 */
package com.welritia.cellconnect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener{

		final SplashFadeListener owner;

		FadeOutListener(SplashFadeListener owner){
			this.owner = owner;
		}

		@Override
		public void onAnimationStart(Animation animation){}

		@Override
		public void onAnimationEnd(Animation animation){
			this.owner.owner.logo.setVisibility(View.GONE);
			AlphaAnimation fadeOut=new AlphaAnimation(1F, 0F);
			// Fill-after keeps the layout transparent after the fade instead of letting it return
			// to full opacity.
			fadeOut.setFillAfter(true);
			fadeOut.setDuration(500);
			this.owner.owner.layout.startAnimation(fadeOut);
			fadeOut.setAnimationListener(new AnimationStartLogger(this));
		}

		@Override
		public void onAnimationRepeat(Animation animation){
		}
	}
