/*
 * Plays the dashboard's click animation on one image. After dashboard.clickDelay ms, it runs a
 * GameOverRunnable that is given this listener.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
    final Dashboard dashboard;
    private final ImageView image;

    ImageClickListener(Dashboard dashboard, final ImageView image) {
        super();
        this.dashboard = dashboard;
        this.image = image;
    }

    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Clicks within 500 ms of the last accepted one are ignored. The timestamp is updated only
        // for accepted clicks.
        if(now - this.dashboard.lastClickTime <= 500) {
            return;
        }

        this.image.startAnimation(this.dashboard.clickAnimation);
        // new Handler() binds to the looper of the calling thread, here the UI thread that runs
        // onClick.
        new Handler().postDelayed(new GameOverRunnable(this), this.dashboard.clickDelay);
        this.dashboard.lastClickTime = SystemClock.elapsedRealtime();
    }
}
