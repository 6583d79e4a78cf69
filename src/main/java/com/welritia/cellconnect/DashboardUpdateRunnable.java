/*
 * Runnable wrapper that calls the dashboard's updateScore when run.
 */
package com.welritia.cellconnect;

class DashboardUpdateRunnable implements Runnable{

		final Dashboard dashboard;

		DashboardUpdateRunnable(Dashboard dashboard){
			this.dashboard = dashboard;
		}

		@Override
		public void run(){
			this.dashboard.updateScore();
		}
	}
