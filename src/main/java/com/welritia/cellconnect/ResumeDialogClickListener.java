package com.welritia.cellconnect;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

class ResumeDialogClickListener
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
        	 playing.viewHelper.playButtonClick();
            imgYes.startAnimation(playing.buttonAnim);
            playing.clearCellDialog.dismiss();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ResumeDialogClickListener(Classic_Playing classic_playing, ImageView imageview)
    {
        super();
        playing = classic_playing;
        imgYes = imageview;
    }

    final Classic_Playing playing;
    final ImageView imgYes;
}
