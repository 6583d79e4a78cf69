/*
 * Timer task that lowers the dashboard's remaining seconds by one per run, never below zero. It
 * then posts TimerTextTick to the UI thread to redraw the time.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
		final Dashboard dashboard;

	CountdownTask(Dashboard dashboard){
		this.dashboard=dashboard;
	}
	@Override
	public void run(){
			if (this.dashboard.remainingSeconds > 0) {
			this.dashboard.remainingSeconds--;
			}

			this.dashboard.runOnUiThread(new TimerTextTick(this));
		}
	}
