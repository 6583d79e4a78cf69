/*
 * Runs after the click delay. It sends message 109 to Classic_Playing's handler when one is set,
 * then dismisses the dashboard dialog and runs its pending action, in that order.
 */
package com.welritia.cellconnect;

import android.os.Message;

class DelayedDismissTask implements Runnable {

    final DebouncedClickListener listener;

    DelayedDismissTask(DebouncedClickListener debouncedClickListener) {
        this.listener = debouncedClickListener;
    }

    @Override
    public void run() {
        if (Classic_Playing.handler != null) {
            Message message = new Message();
            message.what = 109;
            Classic_Playing.handler.sendMessage(message);
        }
        this.listener.dashboard.dialog.dismiss();
        this.listener.dashboard.pendingAction.run();
    }
}
