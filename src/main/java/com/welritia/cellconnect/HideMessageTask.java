package com.welritia.cellconnect;

import java.util.TimerTask;

class HideMessageTask extends TimerTask
{

    @Override
    public void run()
    {
        flash.level.getCell().setValue(0);
    }

    HideMessageTask(NextTurnTask task)
    {
        super();
        flash = task;
    }

    final NextTurnTask flash;
}
