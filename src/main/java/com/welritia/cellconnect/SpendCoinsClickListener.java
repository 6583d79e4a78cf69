/*
 * Handler for paying 25 coins to shuffle the board. After the shared 500 ms tap guard it plays a
 * click and animates the button, then either shows an out-of-coins dialog or deducts the coins,
 * starts the shuffle and dismisses clearCellDialog.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;

class SpendCoinsClickListener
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
            layoutClearCells.startAnimation(playing.buttonAnim);
            // Exactly 25 coins is enough and leaves 0; a balance of 30 becomes 5, and with 24
            // nothing is charged and the dialog opens.
            if(PreferenceManager.getCoins() < 25L)
            {
            	playing.layoutHelper = CommonData.getInstance(Classic_Playing.context);
            	playing.layoutHelper.showDialog("Out Of Coins", "You Don't Have Enough Coins !!Buy Now or Collect Free Coins Reward..!");
            } else
            {
                PreferenceManager.setCoins(PreferenceManager.getCoins() - 25L);
                playing.game.animateShuffle();
                playing.clearCellDialog.dismiss();
            }
            // The click time is recorded in both branches, so a refused tap also starts the 500 ms
            // window.
            playing.lastClickTime = SystemClock.elapsedRealtime();
            return;
        }
    }

    SpendCoinsClickListener(Classic_Playing playing, FrameLayout layoutClearCells)
    {
        super();
        this.playing = playing;
        this.layoutClearCells = layoutClearCells;
    }

    final Classic_Playing playing;
    final FrameLayout layoutClearCells;
}
