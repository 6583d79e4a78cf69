/*
 * Tween callback that, when it fires, starts a tween on the game screen's excellentImage toward
 * the values 1, 1, 0. It chains a CellResetCallback to run once that tween completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class CellAnimationStarter implements TweenCallback {

	final ScoreAnimCallback parent;
	
	CellAnimationStarter(ScoreAnimCallback callback) {
		this.parent = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		
		 // Duration is half the game's scaleFactor, so a scaleFactor of 1.0 gives 0.5.
		 Tween action=Tween.to(parent.game.excellentImage, 108, parent.game.scaleFactor/2);
		 action.target(1.0f,1.0f,0.0f);
		 action.setCallback(new CellResetCallback(this));
         action.setCallbackTriggers(TweenCallback.COMPLETE);
         action.start(parent.game.tweenManager);
	}

}
