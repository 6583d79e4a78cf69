/*
 * Tween callback for one cell in a shared list. When fired, it restores the cell's alpha to 1,
 * clears its value to 0 and refreshes the game's filled state on every call.
 */
package com.welritia.cellconnect;

import java.util.ArrayList;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

class CellActionCallback implements TweenCallback{

	  final PlayingScreen game;

	  final ArrayList cells;
	  final int index;

	  CellActionCallback(PlayingScreen screen,ArrayList cells,int index){
	   this.game=screen;
	   this.cells=cells;
	   this.index=index;
	  }

	  @Override
	  public void onEvent(int type, BaseTween<?> source){
	    ((GameCell) cells.get(index)).getColor().a=1F;
	    ((GameCell) cells.get(index)).setValue(0);
	    // Only the last index turns touch back on. With a 5-cell list, only the callback for index
	    // 4 does it.
	    if(index==cells.size()-1){
	     game.touchEnabled=true;
	    }
	      game.refreshFilledState();
	  }
	 }
