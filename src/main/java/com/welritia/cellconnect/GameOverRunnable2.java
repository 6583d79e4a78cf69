package com.welritia.cellconnect;

import game.board.logic.Logger;

class GameOverRunnable2 implements Runnable {

		final DashboardMessageHandler owner;

		GameOverRunnable2(DashboardMessageHandler messageHandler){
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
