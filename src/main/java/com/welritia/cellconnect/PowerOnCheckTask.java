/*
 * Timer task that acts only when the screen's hasManyFilled flag is set. In that case it marks the
 * power button as pressed, pulses the back button, plays a click and posts a message whose what is
 * 104 to the Classic_Playing handler.
 */
package com.welritia.cellconnect;

import android.os.Message;

import game.board.logic.Logger;

import java.util.TimerTask;

class PowerOnCheckTask extends TimerTask
{

    @Override
    public void run()
    {
        Logger.log((new StringBuilder()).append(">>>>>>>>>>>>>>    isPowerButtonOn  ==> ").append(game.hasManyFilled).toString());
        if(game.hasManyFilled)
        {
        	 game.pressedActor = game.powerButton;
        	 game.pulseBackButton();
        	 game.soundManager.playButtonClick();
             // Without that handler, the press still animates and sounds, but no message is sent;
             // only a log entry is written.
             if(Classic_Playing.handler != null)
             {
           	    	Message msg = new Message();
        			msg.what = 104;
        			Classic_Playing.handler.sendMessage(msg);
             }else
             {
                     Logger.log("dashbord handler issue...");
             }
        } else
        {
            Logger.log(">>>>>>>>>>>>  isPowerButtonOn is False");
        }
    }

    PowerOnCheckTask(CellConnectScreen screen)
    {
        super();
        game = screen;
    }

    final CellConnectScreen game;
}
