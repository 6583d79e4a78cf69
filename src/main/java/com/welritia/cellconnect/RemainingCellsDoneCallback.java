/*
 * A tween callback that asks the board to check for matches. Only when none are found does it log
 * and let the player touch again, and in either case it then saves the game.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class RemainingCellsDoneCallback implements TweenCallback 
{
	final CellConnectScreen board;
	
	RemainingCellsDoneCallback(CellConnectScreen board)
	{
		this.board = board;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) 
	{
		if(!board.checkMatches())
		{
			Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
			
			board.canTouch=true;
		}

		board.saveGame();
		
	}

}
