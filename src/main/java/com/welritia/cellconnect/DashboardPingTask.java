/*
 * Timer task that posts an empty message whose what is 101 to the dashboard handler, which handles
 * it on that handler's thread rather than the timer's. With no handler it only logs.
 */
package com.welritia.cellconnect;

import android.os.Message;

import game.board.logic.Logger;

import java.util.TimerTask;

class DashboardPingTask extends TimerTask
{

    @Override
    public void run()
    {
        if(Dashboard.handler != null)
        {
            Message msg = new Message();
            msg.what = 101;
            Dashboard.handler.sendMessage(msg);
        } else
        {
            Logger.log("dashbord handler issue...");
        }
    }

    DashboardPingTask(CellConnectScreen screen)
    {
        super();
        game = screen;
    }

    final CellConnectScreen game;
}
