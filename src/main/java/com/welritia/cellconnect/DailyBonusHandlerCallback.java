package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;

class DailyBonusHandlerCallback
    implements Handler.Callback
{

    @Override
    public boolean handleMessage(Message message)
    {
        return false;
    }

    DailyBonusHandlerCallback(DailyBonus dailybonus1)
    {
        super();
        bonus = dailybonus1;
    }

    final DailyBonus bonus;
}
