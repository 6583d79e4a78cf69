/*
 * Timer task that sets the owner's cell value to zero.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBoardTask extends TimerTask {
	final RobotMergeCallback owner;

	ResetBoardTask(RobotMergeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.cell.setValue(0);
	}
}
