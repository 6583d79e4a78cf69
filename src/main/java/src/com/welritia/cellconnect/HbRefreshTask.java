package com.welritia.cellconnect;

import java.util.TimerTask;

class HbRefreshTask extends TimerTask {

		final CellConnectScreen owner;

		HbRefreshTask(CellConnectScreen screen){
			this.owner = screen;
		}

		@Override
		public void run(){
            this.owner.handCursor.setVisible(true);
        }
    }
