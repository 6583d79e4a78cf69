/*
 * Maps numeric message codes, delivered through an Android Handler, to actions on the owning
 * Classic_Playing screen: shaking the game view, resetting, shuffling or undoing the game, hiding
 * the loading layout, showing dialogs, or finishing. Two codes only set flags (the owner's
 * pendingRefreshDashboard and the static pendingSessionReset) for other code to act on later.
 * Codes not listed fall to the default branch and do nothing.
 */
package com.welritia.cellconnect;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import game.board.logic.Logger;

class PlayingMessageHandler implements Handler.Callback {
    final Classic_Playing owner;

    PlayingMessageHandler(Classic_Playing playing) {
        owner = playing;
    }

    public boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 115:
                Logger.log("ResponseCodes.Vibrate_Screen ==== >>> in handler");
                YoYo.with(Techniques.Shake).duration(100).repeat(2).playOn(owner.gameView);
                break;
            case 106:
                // A failing resetGame is caught and printed so the message loop keeps running; the
                // restart log line below is written whether or not the reset succeeded.
                try {
                    owner.game.resetGame();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Logger.log("===================== restart called ==================");
                break;
            case 117:
                owner.pendingRefreshDashboard = true;
                break;
            case 123:
                owner.loading = false;
                owner.loadingLayout.setVisibility(View.GONE);
                break;
            case 120:
                owner.showTutorialDialog();
                break;
            case 101:
                owner.finish();
                break;
            case 104:
                owner.showClearCellDialog();
                break;
            case 105:
                owner.game.animateShuffle();
                // The clear-cell dialog is dismissed only when it exists and is showing, and only
                // after the shuffle animation has been started.
                if (owner.clearCellDialog != null && owner.clearCellDialog.isShowing()) {
                    owner.clearCellDialog.dismiss();
                }
                break;
            case 118:
                // The sender must put a String in obj; any other type throws ClassCastException
                // here.
                String msg = (String) message.obj;
                owner.showMessageDialog(msg);
                break;
            case 121:
                Classic_Playing.pendingSessionReset = true;
                break;
            case 109:
                owner.game.undoMove();
                break;
        }
        // Returning false tells the Handler the message is not fully consumed, so its own
        // handleMessage also runs.
        return false;
    }
}
