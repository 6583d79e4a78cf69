/*
 * Timer task that posts message 108 to the Dashboard's handler, to be handled on the main thread,
 * but only once a Dashboard has set that handler.
 */
package com.welritia.cellconnect;

import android.os.Message;

import java.util.TimerTask;

class ComputerRefreshTask extends TimerTask {
    final CellConnectGameScreen owner;

    ComputerRefreshTask(CellConnectGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Dashboard.handler != null) {
            Message msg = new Message();
            msg.what = 108;
            Dashboard.handler.sendMessage(msg);
        }
    }
}
