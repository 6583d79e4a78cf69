/*
 * Ends a classic game: clears the saved classic game, opens the game-over screen, dismisses the
 * dashboard's dialog and finishes the playing activity.
 */
package com.welritia.cellconnect;

import android.content.Intent;

import com.welritia.utils.PreferenceManager;

class GameOverRunnable implements Runnable {
	final ImageClickListener listener;

	GameOverRunnable(ImageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PreferenceManager.setSavedClassicGame("");
		Intent intentMain = new Intent(listener.dashboard.context,GameoverClassic.class);
		listener.dashboard.startActivity(intentMain);
		listener.dashboard.dialog.dismiss();
		// Finished after the game-over activity is started, so that screen replaces the game.
		listener.dashboard.classicGame.finish();
	}

}
