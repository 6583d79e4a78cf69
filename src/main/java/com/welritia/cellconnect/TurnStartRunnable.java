/*
 * Runs after each user step's slide, but acts only on the final one, where index == total - 1. It
 * moves the selected cell's value onto the actor, clears the highlight and tail, and resolves the
 * user move.
 */
package com.welritia.cellconnect;

class TurnStartRunnable implements Runnable {
    final DelayedMoveTask task;

    TurnStartRunnable(DelayedMoveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.index == task.total - 1) {
            task.game.soundManager.stopSound();
            // The value is copied before selectedCell is zeroed; the reverse order would move 0.
            task.actor.setValue(task.game.selectedCell.getValue());
            task.game.selectedCell.setValue(0);
            task.game.dragHighlight.setVisible(false);
            task.game.showTailEffect = false;
            task.game.userTurn = true;
            task.game.tailEffect.reset();
            task.game.resolveUserMove();
        }
    }
}
