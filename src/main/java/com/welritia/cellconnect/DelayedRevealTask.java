/*
 * Timer task that reveals the merge hint between hintCellA and hintCellB: it brings the hand and
 * line actors to the front, places them, marks a pending merge and shows them.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class DelayedRevealTask extends TimerTask {
    final ResetTimerHelper owner;

    DelayedRevealTask(ResetTimerHelper helper) {
        owner = helper;
    }

    @Override
    public void run() {
        // Removing and re-adding each actor moves it to the end of the stage's actor list, so it
        // draws above the cells.
        owner.owner.handTarget.remove();
        owner.owner.mainStage.addActor(owner.owner.handTarget);
        owner.owner.lineImage.remove();
        owner.owner.mainStage.addActor(owner.owner.lineImage);

        // The hand sits three quarters of the way across hintCellA, a quarter of its own height
        // below the cell's bottom edge.
        owner.owner.handTarget.setPosition(
                owner.owner.hintCellA.getX() + owner.owner.hintCellA.getWidth() / 2f + owner.owner.hintCellA.getWidth() / 4f,
                owner.owner.hintCellA.getY() - owner.owner.handTarget.getHeight() / 4f
        );
        owner.owner.showMergeEffect(owner.owner.hintCellA, owner.owner.hintCellB);
        owner.owner.updateLinePosition(owner.owner.hintCellA, owner.owner.hintCellB);
        owner.owner.handTarget.setVisible(true);
        owner.owner.lineImage.setVisible(true);
        owner.owner.hasPendingMerge = true;
    }
}
