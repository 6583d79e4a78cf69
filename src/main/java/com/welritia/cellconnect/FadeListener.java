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
		 Tween slide_3 = Tween.to(owner.game.awesomeImage, 
                 108, owner.game.scaleFactor / 2.0f);
         slide_3.target(1.0f, 1f, 0);
         slide_3.setCallback(new ResetListener (this));
         slide_3.setCallbackTriggers(TweenCallback.COMPLETE);
         slide_3.start(owner.game.tweenManager);
	}
}
