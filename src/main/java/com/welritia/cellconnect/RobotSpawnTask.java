package com.welritia.cellconnect;

import game.board.logic.Logger;

import java.util.TimerTask;

class RobotSpawnTask extends TimerTask
{

    @Override
    public void run()
    {
    	 if(!turnManager.resolveRobotMatches())
		 {
			 turnManager.moveGlowToUser();
			 Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a Userturn   22222 ");
			 turnManager.touchEnabled = true;
		 }
    }

    RobotSpawnTask(PlayingScreen playingscreen)
    {
        super();
    	turnManager = playingscreen;
    }

    final PlayingScreen turnManager;
}
