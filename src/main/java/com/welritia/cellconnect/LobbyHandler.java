/*
 * Message callback for the back-to-lobby screen. No case acts, and returning false lets the
 * Handler's own handleMessage still run.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;

class LobbyHandler implements Handler.Callback {
    final BackToLobby lobby;

    LobbyHandler(BackToLobby lobby) {
        this.lobby = lobby;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {

            case 1:

        }

        return false;
    }
}
