/*
 * Handles the dashboard's sound toggle. Changes within 500 ms of the last accepted click are
 * ignored. Otherwise it animates the toggle, plays a click, and stores the new state after
 * clickDelay through SoundToggleTask. The time is stamped only for accepted changes.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Dashboard owner;

    ToggleCheckListener(Dashboard owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(SystemClock.elapsedRealtime() - this.owner.lastClickTime <= 500L) {
            return;
        }

        this.owner.toggleView.startAnimation(this.owner.clickAnimation);
        this.owner.soundManager.playButtonClick();
        (new Handler()).postDelayed(new SoundToggleTask(this, isChecked), this.owner.clickDelay);
        this.owner.lastClickTime = SystemClock.elapsedRealtime();
    }
}
