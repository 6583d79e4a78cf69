package com.welritia.cellconnect;

class DismissAndCallRunnable2 implements Runnable {
    final ShowAnimatedClick owner;

    DismissAndCallRunnable2(ShowAnimatedClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.infoDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
