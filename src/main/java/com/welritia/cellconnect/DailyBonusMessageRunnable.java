/*
 * Reports the bonus's reward amount to the dashboard in a message whose what is 107, then calls
 * finish on the bonus.
 */
package com.welritia.cellconnect;

import android.os.Message;

class DailyBonusMessageRunnable
    implements Runnable
{

    @Override
    public void run()
    {
         // With no dashboard handler, nothing is sent and finish is not called.
         if(Dashboard.handler != null)
         {
         	Message msg = new Message();
      	   msg.what = 107;
      	   msg.obj =bonus.rewardAmount;
      	   Dashboard.handler.sendMessage(msg);
          	bonus.finish();
         }
    }

    DailyBonusMessageRunnable(DailyBonus bonus)
    {
        super();
        this.bonus = bonus;
    }

    final DailyBonus bonus;
}
