/*
 * Timer task that makes the tutorial hand cursor visible on its screen when it runs.
 */
package com.welritia.cellconnect;

import java.util.TimerTask;

class TutorialRefreshTask extends TimerTask {

		final CellConnectScreen owner;

		TutorialRefreshTask(CellConnectScreen screen){
			this.owner = screen;
		}

		@Override
		public void run(){
            this.owner.handCursor.setVisible(true);
        }
    }
