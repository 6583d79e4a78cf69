/*
 * A tween callback that makes the GameCell at the stored index of the stored list fully opaque by
 * setting its alpha to 1. It does this for any event it receives and ignores the event type.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.GameCell;

import java.util.ArrayList;

class NewCellCallback implements TweenCallback 
{
	final CellConnectScreen board;
	final ArrayList cells;
	final int index;
	
	NewCellCallback(CellConnectScreen board, ArrayList cells, int index) 
	{
		this.board = board;
		this.cells = cells;
		this.index = index;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) 
	{
		((GameCell) cells.get(index)).getColor().a=1;
	}

}
