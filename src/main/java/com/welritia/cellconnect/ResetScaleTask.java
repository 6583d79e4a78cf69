package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetScaleTask extends TimerTask {
    final ScoreAwardAction owner;

    ResetScaleTask(ScoreAwardAction s) {
        owner = s;
    }

    @Override
    public void run() {
        owner.getCell().setValue(0);
    }
}
