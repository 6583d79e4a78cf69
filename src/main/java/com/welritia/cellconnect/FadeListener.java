/*
 * Tween callback that starts the next step for awesomeImage: a tween of type 108 toward (1, 1, 0),
 * lasting half of the game's scaleFactor and driven by the game's tweenManager, with ResetListener
 * attached.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class FadeListener implements TweenCallback {
	final ScoreAnimCallback owner;
	
	FadeListener (ScoreAnimCallback callback){
		owner = callback;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		 Tween tween = Tween.to(owner.game.awesomeImage, 
                 108, owner.game.scaleFactor / 2.0f);
         tween.target(1.0f, 1f, 0);
         tween.setCallback(new ResetListener (this));
         // Only COMPLETE fires the callback, so ResetListener runs once, when the tween ends.
         tween.setCallbackTriggers(TweenCallback.COMPLETE);
         tween.start(owner.game.tweenManager);
	}
}
