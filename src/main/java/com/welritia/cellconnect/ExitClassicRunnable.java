/*
 * Closes the classic game-over screen. If the classic play handler is alive, it sets the
 * replay-requested preference and posts message 106 to it. It logs the outcome either way.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

class ExitClassicRunnable implements Runnable {
    final GameoverClassic gameOver;

    ExitClassicRunnable(GameoverClassic gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public void run() {
        if (Classic_Playing.handler != null) {

            PreferenceManager.setReplayRequested(true);

            Message msgObj = new Message();
            msgObj.what = 106;
            Classic_Playing.handler.sendMessage(msgObj);
            Logger.log("Classic_Playing.handler is not null............");
        } else {
            Logger.log("Classic_Playing.handler is null............");
        }
        Logger.log("Classic_Playing.handler is lunched............");
        // finish runs whether or not a handler was found.
        gameOver.finish();
    }
}
