package com.welritia.cellconnect;

class DismissAndFinishRunnable implements Runnable {
    final DashboardClickListener2 owner;

    DismissAndFinishRunnable(DashboardClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.exitDialog.dismiss();
        owner.dashboard.finish();
    }
}
