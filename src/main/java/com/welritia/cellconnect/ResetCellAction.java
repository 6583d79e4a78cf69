/*
 * Tween callback that restores a cell's alpha to 1 and clears its value to 0. Unlike
 * CellActionCallback, it re-enables touch and refreshes the filled state only for index 4,
 * whatever the list's size; every other index only resets its cell.
 */
package com.welritia.cellconnect;

import java.util.ArrayList;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class ResetCellAction implements TweenCallback{

		final PlayingScreen game;
	   
	   final ArrayList cells;
	   final int index;

		ResetCellAction(PlayingScreen screen,ArrayList cells,int index){
			this.game=screen;
			this.cells=cells;
			this.index=index;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
		    ((GameCell) cells.get(index)).getColor().a=1F;

		    ((GameCell) cells.get(
		    	index)).setValue(
		    	0
		    	);

			if(index==4){
				game.touchEnabled=true;
               game.refreshFilledState();
			}
			
		}
	}
