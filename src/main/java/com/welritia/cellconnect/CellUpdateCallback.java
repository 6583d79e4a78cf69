/*
 * Tween completion callback that clears the cell at the given index of a list: it resets the
 * cell's alpha to 1, sets its value to 0 and saves the game.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.GameCell;

import java.util.ArrayList;

class CellUpdateCallback implements TweenCallback 
{
	final CellConnectScreen board;
	final ArrayList cells;
	final int index;
	
	CellUpdateCallback(CellConnectScreen board, ArrayList cells, int index) 
	{
		this.board = board;
		this.cells = cells;
		this.index = index;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween)
	{
		((GameCell) cells.get(index)).getColor().a=1;
		((GameCell) cells.get(index)).setValue(0);
		// Only the callback built with index 4 turns canTouch back on; the others just clear their
		// cell and save.
		if(index == 4)
			board.canTouch=true;

		board.saveGame();
	}

}
