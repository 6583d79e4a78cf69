/*
 * Handles a tap on a multiplayer dialog button. Taps within 500 ms of the last accepted one are
 * dropped, using the owner's shared lastClickTime. An accepted tap plays a click sound and the
 * owner's pulse animation, then closes the clear-cell dialog after animDuration.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ButtonClickListener implements View.OnClickListener {
    final Multiplayer_Playing owner;
     final ImageView view;
   

    ButtonClickListener(Multiplayer_Playing owner,ImageView view) {
        this.owner = owner;
        this.view = view;
       
    }

    @Override
    public void onClick(View clicked) {
        // Ignore taps that come within 500 ms of the previous one.
        if(SystemClock.elapsedRealtime() - this.owner.lastClickTime <= 500L) {
            return;
        }
        
        owner.helper.playButtonClick();
       	view.startAnimation(this.owner.pulseAnimation);
            new Handler().postDelayed(new DismissDialogTask(this), this.owner.animDuration);

        // The time is stamped only for accepted taps, so ignored taps don't extend the window.
        this.owner.lastClickTime = SystemClock.elapsedRealtime();
    }
}
