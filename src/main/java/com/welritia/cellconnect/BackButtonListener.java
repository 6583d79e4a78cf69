/*
 * Click handler for the back-to-lobby screen's "no" button: it animates the button, plays the
 * click sound and finishes the activity.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BackToLobby lobby;

    BackButtonListener(BackToLobby lobby) {
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Debounce against the last accepted click. For example, a last click at 1000 ms and now
        // at 1400 ms gives 400 ≤ 500, so the click is dropped.
        if ((currentTime - lobby.lastClick) <= 500) {
            return;
        }
        lobby.noButton.startAnimation(lobby.pressAnimation);
        lobby.soundPlayer.playButtonClick();

        lobby.finish();
        lobby.lastClick = SystemClock.elapsedRealtime();

    }
}
