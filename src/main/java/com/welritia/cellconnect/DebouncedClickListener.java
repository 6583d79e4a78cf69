/*
 * Debounces taps on a dashboard image. An accepted tap plays the dashboard's click animation and,
 * after clickDelay, runs a DelayedDismissTask.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class DebouncedClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    final ImageView imageView;

    DebouncedClickListener(Dashboard dashboard, ImageView imageView) {
        this.dashboard = dashboard;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore taps that follow the previous one within 500 ms
        if (elapsedRealtime - this.dashboard.lastClickTime <= 500) {
            return;
        }
        this.imageView.startAnimation(this.dashboard.clickAnimation);
        new Handler().postDelayed(new DelayedDismissTask(this), this.dashboard.clickDelay);
        this.dashboard.lastClickTime = SystemClock.elapsedRealtime();
    }
}
