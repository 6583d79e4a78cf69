/*
 * Timer task run 800 ms into a merge of 512 or more. It turns off the spark effect and applies the
 * delayed ×4 to the target cell, e.g. 256 becomes 1024. It then replaces auxTimer with one that
 * runs ResetTimerTask after animDuration.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBallTimerTask extends TimerTask {
    final ScoreAnimCallback parent;

    ResetBallTimerTask(ScoreAnimCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.game.showSparkEffect = false;
        this.parent.game.targetCell.setValue(this.parent.game.targetCell.getValue() * 4);
        // Cancelling first leaves at most one pending ResetTimerTask.
        if(this.parent.game.auxTimer != null) {
            this.parent.game.auxTimer.cancel();
            this.parent.game.auxTimer = null;
        }

        this.parent.game.auxTimer = new RenderThreadTimer();
        this.parent.game.auxTimer.schedule(new ResetTimerTask(this), this.parent.game.animDuration);
    }
}
