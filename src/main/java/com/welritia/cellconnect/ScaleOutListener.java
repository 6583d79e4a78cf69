/*
 * Tween callback that, while hints are enabled, hides the arrow and moves the hand to the left of
 * the sprite with a tween of type 200 over 3 units on actionManager. On completion ReturnListener
 * calls playHandHint again. When hints are off it starts nothing, so the chain stops there.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class ScaleOutListener implements TweenCallback {
	final CellConnectGameScreen owner;
	final GameCell sprite;
	final GameCell target;
	
	ScaleOutListener (CellConnectGameScreen owner, GameCell sprite, GameCell target){
		this.owner = owner;
		this.sprite = sprite;
		this.target = target;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		 if(owner.hintsEnabled){
		 // Animate Arrows Hiding
		 owner.arrowImage.setVisible(false);
		 Tween move_out = Tween.to(owner.hand, 200, 3);
		 // Example: a sprite at (100, 300) of size 80 by 80 and a hand width of 60 give x = 100 -
		 // 60 = 40 and y = 300 + 40 - 30 - 20 = 290.
		 move_out.target(sprite.getX() - owner.hand.getWidth(), 
				 sprite.getY() + sprite.getHeight()/2 - owner.hand.getWidth()/2 - owner.hand.getWidth()/3);
		 move_out.setCallback(new ReturnListener (this));
		 move_out.setCallbackTriggers(TweenCallback.COMPLETE);
		 move_out.start(owner.actionManager);
		 }
	}
}
