/*
 * Click handler for a coin image in the store dialog. It applies the same 500 ms debounce on the
 * store's lastClickTime, plays the press animation and schedules a DismissDialogRunnable after the
 * store's clickDelay.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class CoinClickListener implements View.OnClickListener {
    final coinstore store;
    final ImageView view ;

    CoinClickListener(coinstore store,ImageView view) {
        this.store = store;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - store.lastClickTime) <= 500) {
            return;
        }

        view.startAnimation(store.buttonAnimation);

        // A Handler built with no arguments uses the calling thread's Looper, which is the UI
        // thread in a click callback.
        new Handler().postDelayed(new DismissDialogRunnable(this),store.clickDelay);

        store.lastClickTime = SystemClock.elapsedRealtime();
    }
}
