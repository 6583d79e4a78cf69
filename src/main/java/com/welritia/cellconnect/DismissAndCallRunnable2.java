package com.welritia.cellconnect;

class DismissAndCallRunnable2 implements Runnable {
    final ShowAnimatedClick owner;

    DismissAndCallRunnable2(ShowAnimatedClick c) {
        owner = c;
    }

    @Override
    public void run() {
        owner.dashboard.infoDialog.dismiss();
        owner.dashboard.pendingAction.run();
    }
}
