/*
 * Timer task that clears the ScoreAwardAction's cell by setting its value to 0.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetScaleTask extends TimerTask {
    final ScoreAwardAction owner;

    ResetScaleTask(ScoreAwardAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getCell().setValue(0);
    }
}
