/*
 * Dispatches messages sent to the multiplayer screen's handler by their what code. The codes close
 * the screen, shake random cells, restart the game, shake the game view, open the clear-cell
 * dialog, set a notify flag, or hide the loading overlay. It returns false in every case, so the
 * Handler still passes each message to its own handleMessage. Unknown codes are ignored.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import game.board.logic.Logger;

class PlayingMessageCallback implements Handler.Callback {
    final Multiplayer_Playing playing;

    PlayingMessageCallback(Multiplayer_Playing playing) {
        this.playing = playing;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch(message.what) {
            case 101:
                this.playing.finish();
                break;
            case 105:
                // Unlike CoinCheckTask, no coins are spent here, and the dialog is dismissed only
                // if showing.
                this.playing.game.shakeRandomCells();
                if(this.playing.clearCellDialog.isShowing()) {
                    this.playing.clearCellDialog.dismiss();
                }
                break;
            case 106:
                // A reset failure is only logged; the restart log line still prints.
                try {
                    this.playing.game.resetGame();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.log("===================== restart called ==================");
                break;
            case 115:
                Logger.log("ResponseCodes.Vibrate_Screen ==== >>> in handler");
                // Shakes the whole game view: 100 ms per pass, repeated twice.
                YoYo.with(Techniques.Shake).duration(100L).repeat(2).playOn(this.playing.gameView);
                break;
            case 117:
                // The flag is set before the dialog opens.
                this.playing.pendingRefresh = true;
                this.playing.showClearCellDialog();
                break;
            case 121:
                this.playing.pendingNotify = true;
                break;
            case 123:
                this.playing.loading = false;
                this.playing.loadingLayout.setVisibility(View.GONE);
        }

        return false;
    }
}
