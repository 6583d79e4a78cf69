/*
 * Timer task that re-enables undo. When resolveUserMatches() returns false, it moves the glow to
 * the computer and schedules EmptyCellRobotTurnTask robotTurnDelay ms later.
 */
package com.welritia.cellconnect;

import game.board.logic.Logger;

import java.util.TimerTask;

class EmptyDestinationTask extends TimerTask {
	final PlayingScreen game;
	
	EmptyDestinationTask(PlayingScreen game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.undoEnabled = true;
		Logger.log("==========================>> Called Form else in findnearest View :::::::::::::::::::::::::::::::::::::::::::   ====== "); 
		if (!game.resolveUserMatches() ) {
				Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn 9999999999 ");
				game.moveGlowToComputer();
				// Cancelling the old auxTimer drops any task still waiting on it; the new
				// RenderThreadTimer then runs the turn on the render thread.
				if(game.auxTimer != null){
					game.auxTimer.cancel();
				}
				game.auxTimer = new RenderThreadTimer();
				game.auxTimer.schedule(new EmptyCellRobotTurnTask(EmptyDestinationTask.this), game.robotTurnDelay);
			}
	}
}
