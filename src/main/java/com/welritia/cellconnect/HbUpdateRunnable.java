package com.welritia.cellconnect;

class HbUpdateRunnable implements Runnable{

		final CellConnectScreen owner;

		HbUpdateRunnable(CellConnectScreen screen){
			this.owner = screen;
		}

		@Override
		public void run(){
           this.owner.findPath();
		}
	}
