/*
 * Timer task that sets the game's target cell value back to 0. It reaches the game through the
 * parent of the ResetBallTimerTask that created it, and runs on the Timer's thread.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetTimerTask extends TimerTask {

    final ResetBallTimerTask scheduler;

    ResetTimerTask(ResetBallTimerTask task) {
        scheduler = task;
    }

    @Override
    public void run() {
        scheduler.parent.game.targetCell.setValue(0);
    }
}
