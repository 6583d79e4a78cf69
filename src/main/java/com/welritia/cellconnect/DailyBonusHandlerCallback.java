/*
 * Handler callback for the daily bonus screen that consumes no message; returning false lets the
 * Handler pass every message on to its own handleMessage.
 */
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

    DailyBonusHandlerCallback(DailyBonus bonus)
    {
        super();
        this.bonus = bonus;
    }

    final DailyBonus bonus;
}
