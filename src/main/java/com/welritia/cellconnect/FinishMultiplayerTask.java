/*
 * Runnable that finishes the game-over activity after notifying the multiplayer screen. When that
 * screen's static handler exists, it marks multiplayer as finished and sends message code 106.
 * Either branch is logged before finish runs.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

class FinishMultiplayerTask implements Runnable {
	final GameOverMultiPlayer activity;

	FinishMultiplayerTask(GameOverMultiPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(Multiplayer_Playing.mHandler!=null){
			// The finished flag is set only in this branch, never when the handler is null.
			PreferenceManager.setMultiplayerFinished(true);
			Message msgObj = new Message();
			msgObj.what=106;
			Multiplayer_Playing.mHandler.sendMessage(msgObj);
			Logger.log("Multiplayer_Playing.handler is not null............");
		}
		else{
			Logger.log("Multiplayer_Playing.handler is null............");
		}
		Logger.log("Multiplayer_Playing.handler is lunched............");
		activity.finish();
	}
}
