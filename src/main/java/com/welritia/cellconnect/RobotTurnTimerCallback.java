package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class RobotTurnTimerCallback implements TweenCallback 
{
	final CellConnectScreen board;
	
	RobotTurnTimerCallback(CellConnectScreen board)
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
