/*
 * Runnable that sends message code 101 to the multiplayer screen's static handler when one exists,
 * then finishes the game-over activity either way.
 */
package com.welritia.cellconnect;

import android.os.Message;

class FinishMultiplayerRunnable implements Runnable {
	final GameOverMultiPlayer activity;

	FinishMultiplayerRunnable(GameOverMultiPlayer activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(Multiplayer_Playing.mHandler != null) {
			Message msgObj = new Message();
			msgObj.what=101;
			Multiplayer_Playing.mHandler.sendMessage(msgObj);
			}
	activity.finish();
	}
};
