/*
 * Completion callback for the hand move started by ScaleOutListener; while hints stay enabled it
 * calls playHandHint again with the same sprite and target, and it does nothing once hintsEnabled
 * is false.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ReturnListener implements TweenCallback{
	final ScaleOutListener owner;
	
	ReturnListener (ScaleOutListener owner){
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if(owner.owner.hintsEnabled){
		 owner.owner.playHandHint(owner.sprite, owner.target);
		}
	}
}
