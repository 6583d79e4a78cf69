/*
 * Confirm handler that dismisses tutorialDialog, overwrites the stored classic game and clears its
 * saved flag, then resets the game board and plays a click.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.welritia.utils.PreferenceManager;

class ResetDialogClickListener
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // Shares the 500 ms guard on playing.lastClickTime with the other dialog listeners, so a
        // second tap inside that window cannot reset the game twice.
        if(SystemClock.elapsedRealtime() - playing.lastClickTime <= 500L)
        {
            return;
        } else
        {
            okButton.startAnimation(playing.buttonAnim);
            playing.tutorialDialog.dismiss();
            PreferenceManager.setSavedClassicGame("");
            PreferenceManager.setGameSaved(false);
            playing.game.resetGame();
            playing.soundPlayer.playButtonClick();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ResetDialogClickListener(Classic_Playing playing, ImageView okButton)
    {
        super();
        this.playing = playing;
        this.okButton = okButton;
    }

    final Classic_Playing playing;
    final ImageView okButton;
}
