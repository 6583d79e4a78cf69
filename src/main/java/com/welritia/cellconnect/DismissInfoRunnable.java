/*
 * Runs after the click delay: it closes Dashboard's infoDialog, then runs the dashboard's
 * pendingAction.
 */
package com.welritia.cellconnect;

class DismissInfoRunnable implements Runnable {
    final ShowAnimatedClick owner;

    DismissInfoRunnable(ShowAnimatedClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.infoDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
