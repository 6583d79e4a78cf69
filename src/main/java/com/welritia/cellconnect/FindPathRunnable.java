/*
 * Runnable that calls findPath on the CellConnectScreen it was built with.
 */
package com.welritia.cellconnect;

class FindPathRunnable implements Runnable{

		final CellConnectScreen owner;

		FindPathRunnable(CellConnectScreen screen){
			this.owner = screen;
		}

		@Override
		public void run(){
           this.owner.findPath();
		}
	}
