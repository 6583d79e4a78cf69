/*
 * Timer task that refreshes the playing screen's stage through StageUtils.update each time it
 * runs.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

import game.ui.stage.util.StageUtils;

class RefreshTask extends TimerTask {

		final PlayingScreen game;

		RefreshTask(PlayingScreen screen){
			this.game = screen;
		}

		@Override
		public void run(){			
            StageUtils.update(this.game.stage);
        }
    }
