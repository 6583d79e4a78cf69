/*
 * Timer task that sends message code 103 with "0" to Dashboard's handler, unless that handler is
 * null; it leaves the saved game unchanged.
 */
package com.welritia.cellconnect;

import android.os.Message;

import java.util.TimerTask;

class SendZeroMessageTask extends TimerTask {
    final CellConnectScreen owner;

    SendZeroMessageTask(CellConnectScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        if (Dashboard.handler != null) {
            Message msg = new Message();
            msg.what = 103;
            msg.obj = "0";
            Dashboard.handler.sendMessage(msg);
        }
    }
}
