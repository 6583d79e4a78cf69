/*
 * Timer task that blanks the stored computer game and clears the active glow and its flag. It then
 * posts message 108 to the Dashboard's handler, if one exists.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import java.util.TimerTask;

class RobotRecheckTask extends TimerTask {
    final PlayingScreen owner;

    RobotRecheckTask(PlayingScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PreferenceManager.setSavedComputerGame("");
        owner.clearActiveGlow();
        owner.highlightActive = false;

        if (Dashboard.handler != null) {
            Message msg = new Message();
            msg.what = 108;
            Dashboard.handler.sendMessage(msg);
        }
    }
}
