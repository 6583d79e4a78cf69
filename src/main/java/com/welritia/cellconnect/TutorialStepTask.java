/*
 * Timer task that shows the hand target and line, draws the merge effect and the line between
 * hintCellA and hintCellB, and flags a pending merge. ResetTimerHelper sets those two cells.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class TutorialStepTask extends TimerTask {

		final CellConnectScreen owner;

		TutorialStepTask(CellConnectScreen screen){
			this.owner = screen;
		}

		@Override
		public void run(){	
            this.owner.handTarget.setVisible(true);
            this.owner.lineImage.setVisible(true);
            this.owner.showMergeEffect(this.owner.hintCellA,this.owner.hintCellB);
            this.owner.updateLinePosition(this.owner.hintCellA,this.owner.hintCellB);
            this.owner.hasPendingMerge = true;
        }
    }
