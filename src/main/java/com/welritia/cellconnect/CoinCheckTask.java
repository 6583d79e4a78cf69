/*
 * Spends 25 coins to shake random cells on the multiplayer board, or shows an out-of-coins dialog
 * when the stored balance is too low.
 */
package com.welritia.cellconnect;

import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;

class CoinCheckTask implements Runnable {
    final LayoutClickListener owner;

    CoinCheckTask(LayoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A balance of exactly 25 passes and drops to 0; 24 or less shows the message.
        if(PreferenceManager.getCoins() < 25L) {
            owner.playing.utils = CommonData.getInstance(Multiplayer_Playing.context);
            this.owner.playing.utils.showDialog("Out Of Coins",
                	"You Don't Have Enough Coins !!"
                +		"Buy Now or Collect Free Coins Reward..!");
        } else {
            PreferenceManager.setCoins(PreferenceManager.getCoins() - 25L);
            this.owner.playing.game.shakeRandomCells();
            // The clear-cell dialog is dismissed only on the paying branch.
            this.owner.playing.clearCellDialog.dismiss();
        }

    }
}
