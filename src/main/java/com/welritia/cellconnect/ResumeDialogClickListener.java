/*
 * Close handler for clearCellDialog: plays a click, animates the close icon and dismisses the
 * dialog, guarded by the 500 ms tap window shared through playing.lastClickTime.
 */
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
        	 playing.soundPlayer.playButtonClick();
            closeIcon.startAnimation(playing.buttonAnim);
            playing.clearCellDialog.dismiss();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ResumeDialogClickListener(Classic_Playing playing, ImageView closeIcon)
    {
        super();
        this.playing = playing;
        this.closeIcon = closeIcon;
    }

    final Classic_Playing playing;
    final ImageView closeIcon;
}
