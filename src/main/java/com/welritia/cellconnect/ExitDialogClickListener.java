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
        if(SystemClock.elapsedRealtime() - playing.lastClickTime <= 500L)
        {
            return;
        } else
        {
            imgYes.startAnimation(playing.buttonAnim);
            playing.viewHelper.playButtonClick();
            playing.game.nextTitle.setVisible(true);
            playing.messageDialog.dismiss();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ExitDialogClickListener(Classic_Playing classic_playing, ImageView imageview)
    {
        super();
        playing = classic_playing;
        imgYes = imageview;
    }

    final Classic_Playing playing;
    final ImageView imgYes;
}
