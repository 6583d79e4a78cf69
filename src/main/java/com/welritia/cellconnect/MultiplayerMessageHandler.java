/*
 * Handler callback whose switch has no cases, so every message returns false and is passed on to
 * the handler's own handleMessage.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;

class MultiplayerMessageHandler implements Handler.Callback {
	final GameOverMultiPlayer activity;

	MultiplayerMessageHandler(GameOverMultiPlayer activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		}
		return false;
	}
}
