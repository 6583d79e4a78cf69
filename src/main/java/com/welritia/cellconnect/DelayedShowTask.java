/*
 * Timer task that makes the board's hand cursor visible when it fires.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class DelayedShowTask extends TimerTask {

    final BoardTouchListener listener;

    DelayedShowTask(BoardTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.board.handCursor.setVisible(true);
    }
}
