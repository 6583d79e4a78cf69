package com.welritia.cellconnect;

class DashboardUpdateRunnable implements Runnable{

		final Dashboard dashboard;

		DashboardUpdateRunnable(Dashboard owner){
			this.dashboard = owner;
		}

		@Override
		public void run(){
			this.dashboard.updateScore();
		}
	}
