/*
 * Timer task that sets the game's destination cell value back to 0 when the timer fires.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class HideIndicatorTask extends TimerTask {
    final UserMergeCallback board;

    HideIndicatorTask(UserMergeCallback board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.game.destCell.setValue(0);
    }
}
