/*
 * Second half of a cell pulse. When the grow tween of ZIndexPulseAction completes, this tweens the
 * same cell's type-1 value from 1.2 back to 1 over 0.5 s on the game's tween manager, with
 * RefreshBoardCallback attached for completion.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class PulseEndCallback implements TweenCallback {

		final ZIndexPulseAction owner;

		PulseEndCallback(ZIndexPulseAction pulseAction){
			this.owner = pulseAction;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
            Tween tween = Tween.to(
				this.owner.cells.get(
					this.owner.index), 1, 0.5F);
            tween.target(1F);
            tween.setCallback(new RefreshBoardCallback(this));
            tween.setCallbackTriggers(TweenCallback.COMPLETE);
            tween.start(this.owner.game.tweenManager);
        }
    }
