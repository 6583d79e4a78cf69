package com.welritia.cellconnect;

import java.util.TimerTask;

class DelayedShowTask extends TimerTask {

    final BoardTouchListener listener;

    DelayedShowTask(BoardTouchListener boardTouchListener) {
        this.listener = boardTouchListener;
    }

    @Override
    public void run() {
        this.listener.board.handCursor.setVisible(true);
    }
}
