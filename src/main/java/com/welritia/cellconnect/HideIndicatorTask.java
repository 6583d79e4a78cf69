package com.welritia.cellconnect;

import java.util.TimerTask;

class HideIndicatorTask extends TimerTask {
    final BonusScoreCallback board;

    HideIndicatorTask(BonusScoreCallback board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.game.auxTimer.setValue(0);
    }
}
