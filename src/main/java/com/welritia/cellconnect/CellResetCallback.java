/*
 * Runs when the excellentImage tween started by CellAnimationStarter completes: it restores the
 * image's alpha to 1 and then hides it.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class CellResetCallback implements TweenCallback {

	final CellAnimationStarter owner;
	
	CellResetCallback(CellAnimationStarter starter) {
		this.owner = starter;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		 // Alpha goes back to 1 before hiding, so a later setVisible(true) shows the image fully
		 // opaque.
		 this.owner.parent.game.excellentImage.getColor().a=1;
		 this.owner.parent.game.excellentImage.setVisible(false);
	}

}
