/*
 * Tween completion callback that hides the userBonusLabel on the screen held by its
 * ScoreAwardAction.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideHintCallback implements TweenCallback {

	final ScoreAwardAction owner;
	
	HideHintCallback(ScoreAwardAction action) {
		this.owner = action;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		this.owner.screen.userBonusLabel.setVisible(false);
	}

}
