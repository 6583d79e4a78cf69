/*
 * Leaves the how-to-play flow for Multiplayer_Playing. It plays the click sound, dismisses the
 * open dialog, finishes the current activity, clears the tutorial-pending preference and starts
 * the new activity.
 */
package com.welritia.cellconnect;

import android.content.Intent;

import com.welritia.utils.PreferenceManager;

class ExitToMultiplayerRunnable implements Runnable {

    final HelpButtonClickListener controller;

    ExitToMultiplayerRunnable(HelpButtonClickListener controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.activity.soundPlayer.playButtonClick();
        this.controller.activity.dialog.dismiss();
        // finish() only marks the activity to close, so it can still start the next activity
        // afterwards.
        this.controller.activity.finish();
        PreferenceManager.setTutorialPending(false);
        Intent main = new Intent(this.controller.activity, Multiplayer_Playing.class);
        this.controller.activity.startActivity(main);

    }
}
