/*
 * Runs the owning PlayingScreen's pulseActiveGlow each time it is run.
 */
package com.welritia.cellconnect;

class GlowUpdateRunnable implements Runnable {
	final PlayingScreen owner;

	GlowUpdateRunnable(PlayingScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pulseActiveGlow();
	}
}
