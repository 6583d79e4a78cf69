package com.welritia.cellconnect;

import java.util.TimerTask;

class ResetBoardTask extends TimerTask {
	final ScoreUpdateListener owner;

	ResetBoardTask(ScoreUpdateListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.scoreText.setValue(0);
	}
}
