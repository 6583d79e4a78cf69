/*
 * Exit button handler. It debounces taps through Dashboard's shared lastClickTime and animates the
 * stored button. After clickDelay ms it hands off to DismissAndFinishRunnable, which closes the
 * exit dialog and finishes the activity.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ExitConfirmListener implements View.OnClickListener {
    final Dashboard dashboard;
    final ImageView view;

    ExitConfirmListener(Dashboard dashboard, ImageView view) {
        this.dashboard = dashboard;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        final long currentTime = SystemClock.elapsedRealtime();
        // ignore taps that follow the previous one within 500 ms
        if (currentTime - dashboard.lastClickTime <= 500) {
            return;
        }
        // The parameter shadows the field, so this.view is needed to animate the stored ImageView
        // rather than the clicked one.
        this.view.startAnimation(dashboard.clickAnimation);
        new Handler().postDelayed(new DismissAndFinishRunnable(this), dashboard.clickDelay);
        dashboard.lastClickTime = SystemClock.elapsedRealtime();
    }
}
