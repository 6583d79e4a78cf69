/*
 * Handles the confirming button of the back-to-lobby screen. After a 500 ms debounce on the shared
 * lastClick time, it animates the button, plays the click sound and finishes the activity. It then
 * bumps the stored lobby count if that is enabled, and posts a message to each play, tutorial or
 * dashboard handler that is currently non-null.
 */
package com.welritia.cellconnect;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.welritia.utils.PreferenceManager;

class BackToLobbyClickListener implements View.OnClickListener {
    final BackToLobby lobby;

    BackToLobbyClickListener(BackToLobby lobby) {
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - lobby.lastClick) <= 500) {
            return;
        }
        lobby.yesButton.startAnimation(lobby.pressAnimation);

        lobby.soundPlayer.playButtonClick();
        lobby.finish();


        // The count only grows while the preference enables it; otherwise it keeps its old value.
        if (PreferenceManager.isLobbyCountEnabled()) {
            PreferenceManager.setLobbyCount((PreferenceManager.getLobbyCount() + 1));
        }
        // Each static handler is null when its screen is not alive, so each is checked on its own.
        // Each one gets a fresh Message, because an Android Message can be queued only once.
        if (Classic_Playing.handler != null) {
            Message msgObj = new Message();
            msgObj.what = 101;
            Classic_Playing.handler.sendMessage(msgObj);
        }

        if (Multiplayer_Playing.mHandler != null) {
            Message msgObj = new Message();
            msgObj.what = 101;
            Multiplayer_Playing.mHandler.sendMessage(msgObj);
        }

        if (How_to_Play.uiHandler != null) {
            Message msgObj = new Message();
            msgObj.what = 101;
            How_to_Play.uiHandler.sendMessage(msgObj);
        }

        if (Dashboard.handler != null) {
            Message msgObj = new Message();
            msgObj.what = 114;
            Dashboard.handler.sendMessage(msgObj);
        }

        // The timestamp is taken after all posts, so the debounce window starts once handling is
        // done.
        lobby.lastClick = SystemClock.elapsedRealtime();
    }
}
