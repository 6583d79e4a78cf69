package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBoardTimerTask extends TimerTask
{

    @Override
    public void run()
    {
        level.getCell().setValue(0);
    }

    ResetBoardTimerTask(RobotScoreAwardAction scoreaction)
    {
        super();
        level = scoreaction;
    }

    final RobotScoreAwardAction level;
}
