/*
 * From the multiplayer game-over screen, it sends a plain-text ACTION_SEND invitation with a link
 * when the internet check passes. Otherwise it gets the CommonData helper, stores it in
 * layoutHelper and shows a no-internet dialog.
 */
package com.welritia.cellconnect;

import android.content.Intent;
import android.net.Uri;

import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;

class ShareGameRunnable implements Runnable {
    final GameOverMultiPlayer activity;

    ShareGameRunnable(GameOverMultiPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PreferenceManager.isInternetAvailable(activity)) {

            // The helper is fetched with the activity's context before the dialog is shown; the
            // share branch does not touch it.
            activity.layoutHelper = CommonData.getInstance(activity.context);
            activity.layoutHelper.showDialog("No Internet Available ", "No network is available.Please check your network connection.");

        } else {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Join me on World's First Classic Cell Connect at: " + Uri.parse("http://share.example/game"));
            intent.setType("text/plain");
            activity.startActivity(intent);

        }
    }
}
