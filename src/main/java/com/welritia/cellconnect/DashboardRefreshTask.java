/*
 * Timer task that plays a click sound when hints are enabled, then sends message code 101 to the
 * dashboard's static handler. If no handler exists, it only logs.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

import java.util.TimerTask;

class DashboardRefreshTask extends TimerTask {
	final PlayingScreen game;

	DashboardRefreshTask(PlayingScreen game) {
		this.game = game;
	}

	@Override
	public void run() {
		if (PreferenceManager.isHintEnabled()) {
			game.soundManager.playButtonClick();
		}
		if (Dashboard.handler != null) {
			Message msgObj = new Message();
			msgObj.what = 101;
			Dashboard.handler.sendMessage(msgObj);
		} else {
			Logger.log("dashbord handler issue...");
		}
	}
}
