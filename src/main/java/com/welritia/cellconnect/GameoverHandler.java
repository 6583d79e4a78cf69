/*
 * Message callback for the classic game-over screen. Cases 1 and 2 do nothing, and returning false
 * leaves each message to the Handler's own handleMessage.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;

class GameoverHandler implements Handler.Callback {
    final GameoverClassic gameOver;

    GameoverHandler(GameoverClassic gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                break;
            case 2:

                break;
        }
        return false;
    }
}
