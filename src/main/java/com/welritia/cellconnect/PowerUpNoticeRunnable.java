/*
 * Runs on the UI thread for message 103 with an obj of "0". It logs a marker and shows the
 * dashboard's power-up notice, printing and swallowing any exception.
 */
package com.welritia.cellconnect;

import game.board.logic.Logger;

class PowerUpNoticeRunnable implements Runnable {

		final DashboardMessageHandler owner;

		PowerUpNoticeRunnable(DashboardMessageHandler messageHandler){
			this.owner = messageHandler;
		}

		@Override
		public void run() {
			Logger.log("    OPEN_GAME_OVER_CLASSIC    ");
			try {
				this.owner.dashboard.showNotice("Try these power-Ups");
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
