/*
 * Runs after the click delay: it closes Dashboard's exitDialog, then finishes the Dashboard
 * activity.
 */
package com.welritia.cellconnect;

class DismissAndFinishRunnable implements Runnable {
    final ExitConfirmListener owner;

    DismissAndFinishRunnable(ExitConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.exitDialog.dismiss();
        owner.dashboard.finish();
    }
}
