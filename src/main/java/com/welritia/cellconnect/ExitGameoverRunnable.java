/*
 * Leaves the classic game-over screen: it posts message 101 to the classic play handler if that
 * handler is non-null, then always finishes the activity.
 */
package com.welritia.cellconnect;

import android.os.Message;

class ExitGameoverRunnable implements Runnable {
    final GameoverClassic gameOver;

    ExitGameoverRunnable(GameoverClassic gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public void run() {
        if (Classic_Playing.handler != null) {

            Message msgObj = new Message();
            msgObj.what = 101;
            Classic_Playing.handler.sendMessage(msgObj);
        }
        gameOver.finish();
    }
}
