/*
 * Posted by CoinClickListener after its delay: it dismisses the store dialog, then plays the click
 * sound.
 */
package com.welritia.cellconnect;

class DismissDialogRunnable implements Runnable {
    final CoinClickListener host ;

    DismissDialogRunnable(CoinClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.store.dialog.dismiss();
        host.store.clickSoundPlayer.playButtonClick();
    }
}
