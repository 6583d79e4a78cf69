package com.welritia.cellconnect;

class UpdateRunnable implements Runnable {
	final PlayingScreen owner;
	
	UpdateRunnable (PlayingScreen def_arg){
		owner = def_arg;
	}

	@Override
	public void run() {
		owner.pulseSelectedCell();
	}
}
