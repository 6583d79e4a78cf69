/*
 * Timer task that acts only when Dashboard's handler is set. It overwrites the saved game in
 * preferences, clears the active glow and the highlight flag, and sends message 108. With no
 * handler it does nothing and the save stays intact.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import java.util.TimerTask;

class UserTurnGameOverTask extends TimerTask {

    final PlayingScreen screen;

    UserTurnGameOverTask(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (Dashboard.handler != null) {
            PreferenceManager.setSavedGame("");
            this.screen.clearActiveGlow();
            this.screen.highlightActive = false;
            Message message = new Message();
            message.what = 108;
            Dashboard.handler.sendMessage(message);
        }
    }
}
