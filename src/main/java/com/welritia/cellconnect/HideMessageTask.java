/*
 * Second step of NextTurnTask: after animDuration it resets the action's cell to 0, ending the
 * briefly shown quadrupled value.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class HideMessageTask extends TimerTask
{

    @Override
    public void run()
    {
        owner.owner.getCell().setValue(0);
    }

    HideMessageTask(NextTurnTask task)
    {
        super();
        owner = task;
    }

    final NextTurnTask owner;
}
