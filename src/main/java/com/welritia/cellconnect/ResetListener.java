/*
 * Runs when the awesomeImage tween started by FadeListener completes: it restores full alpha and
 * hides the image, so the next showing starts at alpha 1.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ResetListener implements TweenCallback {
	final FadeListener owner;
	
	ResetListener (FadeListener listener){
		owner = listener;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		owner.owner.game.awesomeImage.getColor().a = 1.0f;
        owner.owner.game.awesomeImage.setVisible(false);
	}
}
