package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBallTimerTask extends TimerTask {
    final ScoreAnimCallback gameLoop;

    ResetBallTimerTask(ScoreAnimCallback gameLoop) {
        this.gameLoop = gameLoop;
    }

    @Override
    public void run() {
        this.gameLoop.game.showSparkEffect = false;
        this.gameLoop.game.targetCell.setValue(this.gameLoop.game.targetCell.getValue() * 4);
        if(this.gameLoop.game.auxTimer != null) {
            this.gameLoop.game.auxTimer.cancel();
            this.gameLoop.game.auxTimer = null;
        }

        this.gameLoop.game.auxTimer = new RenderThreadTimer();
        this.gameLoop.game.auxTimer.schedule(new ResetTimerTask(this), this.gameLoop.game.animDuration);
    }
}
