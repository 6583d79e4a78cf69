/*
 * OK handler for a dialog: plays the button animation and click sound, shows the game's nextTitle
 * and dismisses messageDialog.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ExitDialogClickListener
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // playing.lastClickTime is shared with the other dialog listeners, so a tap within 500 ms
        // of any accepted tap is ignored: 400 ms later is dropped, 501 ms later goes through.
        if(SystemClock.elapsedRealtime() - playing.lastClickTime <= 500L)
        {
            return;
        } else
        {
            okButton.startAnimation(playing.buttonAnim);
            playing.soundPlayer.playButtonClick();
            playing.game.nextTitle.setVisible(true);
            playing.messageDialog.dismiss();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ExitDialogClickListener(Classic_Playing playing, ImageView okButton)
    {
        super();
        this.playing = playing;
        this.okButton = okButton;
    }

    final Classic_Playing playing;
    final ImageView okButton;
}
