/*
 * Maps integer message codes to actions on the How_to_Play activity: hiding the loading frame,
 * showing the tutorial dialog, resetting the game, switching to Multiplayer_Playing, or simply
 * finishing.
 */
package com.welritia.cellconnect;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

/**
 * Handles the messages posted to the how-to-play screen.
 */
class HowToPlayMessageHandler implements Handler.Callback {

	private final How_to_Play activity;

	/**
	 * Instantiates a new game message handler.
	 * 
	 * @param activity
	 *            the game activity
	 */
	HowToPlayMessageHandler(final How_to_Play activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		// Codes not listed fall to default and do nothing.
		switch (message.what) {
		case 123: {
			this.activity.loadingFrame.setVisibility(View.GONE);
			
			break;
		}
		case 116:{
			
			activity.showTutorialDialog();
			
			
			break;
		}
		case 106:{
			
			activity.game.resetGame();

			Logger.log("===================== restart called ==================");
			
			break;
		}
		case 122:
			
			// Same exit as ExitToMultiplayerRunnable without the sound and dialog dismissal. The
			// tutorial-pending flag is cleared before the next activity starts.
			activity.finish();
			PreferenceManager.setTutorialPending(false);
			Intent main = new Intent(this.activity, Multiplayer_Playing.class);
			this.activity.startActivity(main);
			
			break;
		case 101:
			this.activity.finish();
			
			break;

		default:
			break;
		}
		// Returning false lets the Handler also run its own handleMessage for every code.
		return false;

	}

}
