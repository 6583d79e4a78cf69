/*
 * Runs the owning CellConnectScreen's pulseTouchedCell each time it is run.
 */
package com.welritia.cellconnect;

class TouchPulseRunnable implements Runnable {

    final CellConnectScreen owner;

    TouchPulseRunnable(CellConnectScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        owner.pulseTouchedCell();
    }
}
