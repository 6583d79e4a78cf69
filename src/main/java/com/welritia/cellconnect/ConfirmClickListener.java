/*
 * Click handler for a Dashboard confirm button. It debounces taps through the dashboard's shared
 * lastClickTime and plays clickAnimation on the stored ImageView. After clickDelay ms,
 * DismissAndCallRunnable closes confirmDialog and runs pendingAction.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ConfirmClickListener implements View.OnClickListener {
    final Dashboard dashboard;
    final ImageView view;

    ConfirmClickListener(Dashboard dashboard, ImageView view) {
        this.dashboard = dashboard;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        final long now = SystemClock.elapsedRealtime();
        // ignore taps that follow the previous one within 500 ms
        if (now - dashboard.lastClickTime <= 500) {
            return;
        }
        view.startAnimation(dashboard.clickAnimation);
        new Handler().postDelayed(new DismissAndCallRunnable(this), dashboard.clickDelay);
        dashboard.lastClickTime = SystemClock.elapsedRealtime();
    }
}
