/*
 * Runs after the click delay: it first closes Dashboard's confirmDialog, then runs the dashboard's
 * pendingAction.
 */
package com.welritia.cellconnect;

class DismissAndCallRunnable implements Runnable {
    final ConfirmClickListener owner;

    DismissAndCallRunnable(ConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.confirmDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
