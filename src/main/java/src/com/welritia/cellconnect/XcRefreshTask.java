package com.welritia.cellconnect;

import java.util.TimerTask;

import game.ui.stage.util.StageUtils;

class XcRefreshTask extends TimerTask {

		final PlayingScreen game;

		XcRefreshTask(PlayingScreen screen){
			this.game = screen;
		}

		@Override
		public void run(){			
            StageUtils.update(this.game.stage);
        }
    }
