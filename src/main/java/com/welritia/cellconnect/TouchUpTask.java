/*
 * Timer task that performs an undo on the screen when it runs, but only while undoAvailable is
 * true: it marks the undo button as pressed, pulses it, plays the click sound if enabled, then
 * calls undoMove.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;
import game.board.logic.Logger;

import java.util.TimerTask;

class TouchUpTask extends TimerTask {

	
	final CellConnectScreen screen;

	TouchUpTask(CellConnectScreen screen) {
		this.screen= screen;
	}

	public void run() {
		Logger.log("=======>>> touchup isUndoPossible  :" + screen.undoAvailable);
		if (screen.undoAvailable) {
			screen.pressedActor = screen.undoButton;
			screen.pulseBackButton();
			if (PreferenceManager.isSoundEnabled()){
				screen.soundManager.playButtonClick();}
			screen.undoMove();
		}
	}
	
}
