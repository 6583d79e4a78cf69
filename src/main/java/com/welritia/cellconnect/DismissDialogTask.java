/*
 * Runnable posted by ButtonClickListener that closes the multiplayer screen's clear-cell dialog
 * once the delay ends.
 */
package com.welritia.cellconnect;

class DismissDialogTask implements Runnable {
    final ButtonClickListener owner;

    DismissDialogTask(ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.clearCellDialog.dismiss();
    }
}
