/*
 * Tween callback that, while hints are enabled, hides the arrow and moves the hand below the
 * sprite with a tween of type 200 over 3 units on actionManager, handing itself to
 * BoardRefreshCallback on completion. When hints are off it starts nothing, so the chain stops
 * there.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class ScaleInListener implements TweenCallback {
	final CellConnectGameScreen owner;
	final GameCell sprite;
	final GameCell target;
	
	ScaleInListener (CellConnectGameScreen owner, GameCell sprite, GameCell target){
		this.owner = owner;
		this.sprite = sprite;
		this.target = target;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if(owner.hintsEnabled){
			 // Animate Arrows Hiding
			 owner.arrowImage.setVisible(false);
			 Tween move_in = Tween.to(owner.hand, 200, 3);
			 // Both offsets use the hand's width. Example: sprite at (100, 300) with width 80 and
			 // hand width 60 gives x = 100 + 40 - 60 = 80 and y = 300 - 30 - 20 = 250.
			 move_in.target(sprite.getX() + sprite.getWidth()/2 - owner.hand.getWidth(),
					 sprite.getY() - owner.hand.getWidth()/2 - owner.hand.getWidth()/3);
			 move_in.setCallback(new BoardRefreshCallback (this));
			 move_in.setCallbackTriggers(TweenCallback.COMPLETE);
			 move_in.start(owner.actionManager);
		}
	}
}
