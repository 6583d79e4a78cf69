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
        if(SystemClock.elapsedRealtime() - playing.lastClickTime <= 500L)
        {
            return;
        } else
        {
            imgNo.startAnimation(playing.buttonAnim);
            playing.tutorialDialog.dismiss();
            PreferenceManager.setSavedClassicGame("");
            PreferenceManager.setGameSaved(false);
            playing.game.resetGame();
            playing.viewHelper.playButtonClick();
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    ResetDialogClickListener(Classic_Playing classic_playing, ImageView imageview)
    {
        super();
        playing = classic_playing;
        imgNo = imageview;
    }

    final Classic_Playing playing;
    final ImageView imgNo;
}
