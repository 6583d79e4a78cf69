/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package game.board.logic;

import android.util.Log;

/** The game's one logger. */
public class Logger {

    private static final String TAG = "CellConnect";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
