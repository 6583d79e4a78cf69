package com.welritia.cellconnect;

class DismissAndCallRunnable implements Runnable {
    final DashboardClickListener22 owner;

    DismissAndCallRunnable(DashboardClickListener22 d) {
        owner = d;
    }

    @Override
    public void run() {
        owner.dashboard.confirmDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
