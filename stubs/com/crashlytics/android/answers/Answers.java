/*
 * Stand-in for the Answers analytics service, which is not served here.
 * It keeps the app's calls working and writes each event to the log instead of sending it.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.name + " " + event.attributes);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i("Answers", "Purchase " + event.attributes);
    }
}
