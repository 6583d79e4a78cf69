/*
 * Timer task that, when resolveRobotMatches() returns false, moves the glow to the player and
 * re-enables touch; on true it leaves both unchanged.
 */
package com.welritia.cellconnect;

import game.board.logic.Logger;

import java.util.TimerTask;

class RobotSpawnTask extends TimerTask
{

    @Override
    public void run()
    {
    	 if(!screen.resolveRobotMatches())
		 {
			 screen.moveGlowToUser();
			 Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a Userturn   22222 ");
			 screen.touchEnabled = true;
		 }
    }

    RobotSpawnTask(PlayingScreen screen)
    {
        super();
    	this.screen = screen;
    }

    final PlayingScreen screen;
}
