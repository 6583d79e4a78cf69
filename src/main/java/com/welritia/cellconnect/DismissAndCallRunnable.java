package com.welritia.cellconnect;

class DismissAndCallRunnable implements Runnable {
    final DashboardClickListener22 owner;

    DismissAndCallRunnable(DashboardClickListener22 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.confirmDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
