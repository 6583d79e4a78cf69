/*
 * Runs after each robot step's slide, but acts only on the final one, where index == total - 1
 * (step 4 of 5). It then finishes the robot move and resolves it at endCell.
 */
package com.welritia.cellconnect;

class TurnEndRunnable implements Runnable {
    final DelayedTurnTask task;

    TurnEndRunnable(DelayedTurnTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.index == task.total - 1) {
            task.game.soundManager.stopSound();
            // The value is copied before startCell is zeroed; the reverse order would move 0.
            task.actor.setValue(task.startCell.getValue());
            task.startCell.setValue(0);
            task.game.dragHighlight.setVisible(false);
            task.game.showTailEffect = false;
            task.game.userTurn = true;
            task.game.tailEffect.reset();
            task.game.resolveRobotMove(task.endCell);
        }
    }
}
