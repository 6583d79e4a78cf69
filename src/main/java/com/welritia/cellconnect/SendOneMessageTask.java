/*
 * Timer task that runs only when Dashboard's handler exists: it clears the saved classic game,
 * then sends message code 103 with "1" as its object.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import java.util.TimerTask;

class SendOneMessageTask extends TimerTask {
    final CellConnectScreen owner;

    SendOneMessageTask(CellConnectScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        if (Dashboard.handler != null) {
            PreferenceManager.setSavedClassicGame("");
            Message msg = new Message();
            msg.what = 103;
            msg.obj = "1";
            Dashboard.handler.sendMessage(msg);
        }
    }
}
