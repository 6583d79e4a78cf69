/*
 * Timer task that sets the cell of its RobotScoreAwardAction to 0 when it runs.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBoardTimerTask extends TimerTask
{

    @Override
    public void run()
    {
        owner.getCell().setValue(0);
    }

    ResetBoardTimerTask(RobotScoreAwardAction owner)
    {
        super();
        this.owner = owner;
    }

    final RobotScoreAwardAction owner;
}
