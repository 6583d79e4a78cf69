/*
 * Listens to the final fade-out of the layout. It logs a marker when the fade starts and, when it
 * ends, starts a new thread that runs ExitToDashboardRunnable with the owning FadeOutListener.
 */
package com.welritia.cellconnect;

import android.view.animation.Animation;

import game.board.logic.Logger;

class AnimationStartLogger implements Animation.AnimationListener {

		final FadeOutListener owner;

		AnimationStartLogger(FadeOutListener owner){
			this.owner = owner;
		}

		@Override
		public void onAnimationStart(Animation animation){
			Logger.log("33333333333333");
		}

		@Override
		public void onAnimationEnd(Animation animation){
			new Thread(new ExitToDashboardRunnable(this.owner)).start();
		}

		@Override
		public void onAnimationRepeat(Animation animation){
		}
	}
