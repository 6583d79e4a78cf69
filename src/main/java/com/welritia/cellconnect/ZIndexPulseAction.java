/*
 * Tween callback that starts a cell pulse. It prints the cell's z-index, then tweens the cell's
 * type-1 value to 1.2 over 0.5 s on the game's tween manager; PulseEndCallback brings the value
 * back to 1 on completion. Because the list is raw, the cell is cast to GameCell only for the
 * print and is passed uncast to Tween.to.
 */
package com.welritia.cellconnect;

import java.util.ArrayList;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class ZIndexPulseAction implements TweenCallback{

		final PlayingScreen game;
		final ArrayList cells;
		final int index;

		ZIndexPulseAction(PlayingScreen screen,ArrayList cells,int index){
			this.game = screen;
			this.cells=cells;
			this.index=index;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
  
            System.out.println("==================>> z index=>" +
				((GameCell) cells.get(
					index)).getZIndex());

            Tween tween = Tween.to(
				cells.get(
					index), 1, 0.5F);

            tween.target(1.2F);
            tween.setCallback(new PulseEndCallback(this));
            tween.setCallbackTriggers(TweenCallback.COMPLETE);
            tween.start(game.tweenManager);
        }
    }
