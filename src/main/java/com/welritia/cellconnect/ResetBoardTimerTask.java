package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBoardTimerTask extends TimerTask
{

    @Override
    public void run()
    {
        level.getTile().setValue(0);
    }

    ResetBoardTimerTask(ScoreAction scoreaction)
    {
        super();
        level = scoreaction;
    }

    final ScoreAction level;
}
