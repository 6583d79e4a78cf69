/*
 * Keeps the game's settings, scores, saved games, tutorial and bonus flags, coins and purchase
 * flags as typed get/set pairs over one private SharedPreferences file, reached through the
 * running Application so callers pass no Context. Every setter writes with apply(), so the new
 * value is readable at once from memory while the disk write happens later. Several methods are
 * second names that forward to another and share its key, so writing through either name changes
 * both reads; a few forward with a changed meaning, such as negating a flag. The network checks
 * take a Context and touch no stored value.
 */
package com.welritia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;

/**
 * Every stored setting of the game, in one SharedPreferences file. Where the callers use two names for one value,
 * both names read and write the same key.
 */
public class PreferenceManager {

    /**
     * One file name for every key, opened with MODE_PRIVATE so it belongs to this app alone.
     */
    private static final String PREFS_NAME = "cellconnect_prefs";

    /**
     * Looked up on every call; the platform caches SharedPreferences per file name, so each lookup
     * returns the same object.
     */
    private static SharedPreferences prefs() {
        return appContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The running application, so that no caller has to hand a Context in. */
    private static Context appContext() {
        try {
            // ActivityThread.currentApplication is a hidden framework method reached by
            // reflection; it returns the process's Application, whose context outlives any
            // activity.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception, so every getter and setter
            // throws it instead of falling back to a default.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing key gives the default passed in; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    private static int getInt(String key, int def) { return prefs().getInt(key, def); }
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, returning
     * no success flag.
     */
    private static void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    private static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    private static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    /**
     * A missing string reads as the empty string rather than null.
     */
    private static String getString(String key) { return prefs().getString(key, ""); }
    private static void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }

    // coins (the "chips" are the same coins)
    public static long getCoins() { return prefs().getLong("Coins", 0L); }
    /**
     * Coins are stored as a long under "Coins", and read 0 when never set.
     */
    public static void setCoins(long coins) { prefs().edit().putLong("Coins", coins).apply(); }
    /**
     * Narrows the stored long to int; setChips widens its argument back, so both names share one
     * count.
     */
    public static int getChips() { return (int) getCoins(); }
    public static void setChips(int chips) { setCoins(chips); }

    // scores (best score = high score)
    public static int getBestScore() { return getInt("BestScore", 0); }
    public static void setBestScore(int score) { putInt("BestScore", score); }
    public static int getHighScore() { return getBestScore(); }
    public static void setHighScore(int score) { setBestScore(score); }
    public static int getScore() { return getInt("Score", 0); }
    public static void setScore(int score) { putInt("Score", score); }
    public static void setCurrentScore(int score) { putInt("CurrentScore", score); }
    public static void setLastScore(int score) { putInt("LastScore", score); }
    public static int getUserScore() { return getInt("UserScore", 0); }
    public static void setUserScore(int score) { putInt("UserScore", score); }
    public static int getComputerScore() { return getInt("ComputerScore", 0); }
    public static void setComputerScore(int score) { putInt("ComputerScore", score); }
    public static int getOpponentScore() { return getComputerScore(); }
    public static void setUserTotalScore(int score) { putInt("UserTotalScore", score); }
    public static void setComputerTotalScore(int score) { putInt("ComputerTotalScore", score); }

    // saved games: the Classic board, and the game against the computer
    public static String getSavedBoard() { return getString("SavedBoard"); }
    public static void setSavedBoard(String board) { putString("SavedBoard", board); }
    public static void setSavedClassicGame(String board) { setSavedBoard(board); }
    public static int getSavedScore() { return getInt("SavedScore", 0); }
    public static void setSavedScore(int score) { putInt("SavedScore", score); }
    public static String getSavedGame() { return getString("SavedGame"); }
    public static void setSavedGame(String game) { putString("SavedGame", game); }
    public static void setSavedComputerGame(String game) { setSavedGame(game); }
    public static boolean isGameSaved() { return getBoolean("GameSaved", false); }
    public static void setGameSaved(boolean saved) { putBoolean("GameSaved", saved); }
    public static boolean isResumeGame() { return getBoolean("ResumeGame", false); }
    public static void setResumeGame(boolean resume) { putBoolean("ResumeGame", resume); }
    /**
     * Selecting Classic sets ResumeGame, the same flag isResumeGame reads.
     */
    public static void setClassicSelected(boolean selected) { setResumeGame(selected); }
    /**
     * Negated: asking for a restart stores ResumeGame false, and setClassicRestart(false) stores
     * true.
     */
    public static void setClassicRestart(boolean restart) { setResumeGame(!restart); }
    /**
     * Shares the GameSaved key, so selecting multiplayer also reads back through isGameSaved.
     */
    public static void setMultiplayerSelected(boolean selected) { setGameSaved(selected); }
    public static void setMultiplayerFinished(boolean finished) { putBoolean("MultiplayerFinished", finished); }
    public static void setReplayRequested(boolean replay) { putBoolean("ReplayRequested", replay); }

    // tutorials: the Classic one, and How to Play (its "mode" is the pending flag)
    public static boolean isTutorial() { return getBoolean("Tutorial", true); }
    public static void setTutorial(boolean tutorial) { putBoolean("Tutorial", tutorial); }
    /**
     * Reads TutorialPending, the key setTutorialPending writes; it defaults to true like Tutorial,
     * but the two keys are independent.
     */
    public static boolean isTutorialMode() { return getBoolean("TutorialPending", true); }
    public static void setTutorialPending(boolean pending) { putBoolean("TutorialPending", pending); }

    // game switches
    public static boolean isFirstTime() { return getBoolean("FirstTime", true); }
    public static void setFirstTime(boolean first) { putBoolean("FirstTime", first); }
    public static boolean isReviveAvailable() { return getBoolean("ReviveAvailable", false); }
    public static void setReviveAvailable(boolean available) { putBoolean("ReviveAvailable", available); }
    /**
     * Sound and hints default to true, as does FirstTime, so a fresh install starts with them on.
     */
    public static boolean isSoundEnabled() { return getBoolean("SoundEnabled", true); }
    public static void setSoundEnabled(boolean enabled) { putBoolean("SoundEnabled", enabled); }
    public static boolean isHintEnabled() { return getBoolean("HintEnabled", true); }
    public static boolean isScorePopupEnabled() { return getBoolean("ScorePopupEnabled", true); }
    public static boolean isBackDisabled() { return getBoolean("BackDisabled", false); }
    public static boolean isLobbyCountEnabled() { return getBoolean("LobbyCountEnabled", false); }
    public static int getLobbyCount() { return getInt("LobbyCount", 0); }
    public static void setLobbyCount(int count) { putInt("LobbyCount", count); }
    public static void setShowRateDialog(boolean show) { putBoolean("ShowRateDialog", show); }

    // the device id stored at the first start
    public static String getDeviceId() { return getString("DeviceId"); }
    public static void setDeviceId(String deviceId) { putString("DeviceId", deviceId); }

    // ads and purchases
    public static boolean isRemoveAdsPurchased() { return getBoolean("RemoveAdsPurchased", false); }
    public static void setRemoveAdsPurchased(boolean purchased) { putBoolean("RemoveAdsPurchased", purchased); }
    public static boolean hasRemoveAdsPurchase() { return isRemoveAdsPurchased(); }
    public static void setShowAds(boolean show) { putBoolean("ShowAds", show); }
    public static void setPurchased(boolean purchased) { putBoolean("Purchased", purchased); }

    // daily bonus: the day of month it was last collected is the "collect date"
    public static int getCollectDate() { return getInt("CollectDate", 0); }
    /**
     * Writes CollectDate, the key getCollectDate and getDBDate read; the stored value is a day of
     * the month, 1 to 31.
     */
    public static void setLastBonusDayOfMonth(int day) { putInt("CollectDate", day); }
    public static int getDBDate() { return getCollectDate(); }
    public static boolean isDailyBonusAvailable() {
        // True when either stored day differs from today: collecting on 5 February stores
        // CollectDate 5 and LastCollectedDay 36, so 5 March (day 64) is available even though its
        // day of month matches. The default 0 never equals a day of month, so before the first
        // collection it is always true.
        return getCollectDate() != Calendar.getInstance().get(Calendar.DAY_OF_MONTH) || getLastCollectedDay() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
    public static int getDailyBonusCount() { return getInt("DailyBonusCount", 0); }
    public static void setDailyBonusCount(int count) { putInt("DailyBonusCount", count); }
    public static int getLastCollectedDay() { return getInt("LastCollectedDay", 0); }
    public static void setLastCollectedDay(int day) { putInt("LastCollectedDay", day); }
    public static void setDailyBonusCollected(boolean collected) { putBoolean("DailyBonusCollected", collected); }
    public static void setDayThreeReached(boolean reached) { putBoolean("DayThreeReached", reached); }
    public static void setBonusState(int state) { putInt("BonusState", state); }

    // network (two names, one check)
    public static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager or no active network counts as offline; only a network
        // that reports connected counts as available.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
    /**
     * The same check under a second name.
     */
    public static boolean isInternetAvailable(Context context) { return isNetworkAvailable(context); }
}
