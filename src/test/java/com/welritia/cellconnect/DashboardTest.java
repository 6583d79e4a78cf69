/*
 * Robolectric tests of the lobby, driven by clicking its views and by messages posted to
 * Dashboard's static handler, which is how the games talk to it. click and send each idle the main
 * looper for a second after acting, so dialogs and started screens are in place before an
 * assertion. started pops the next activity the lobby launched. waitFor polls in real time,
 * because the free-coins countdown runs on its own timer off the main looper.
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.welritia.utils.PreferenceManager;
import com.welritia.utils.SoundManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The lobby's jobs, each run from its views as a user clicks them (and from the messages the games send it). */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Opens the lobby and lets a second pass, so that a first tap is not taken for a double tap. */
    private static Dashboard lobby() {
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle(1000);
        return lobby;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(Dashboard lobby, int id) {
        lobby.findViewById(id).performClick();
        idle(1000);
    }

    private static void send(int what, Object obj) {
        // obtainMessage binds the message to the handler, sendToTarget queues it on the main
        // looper, and the idle that follows delivers it.
        Dashboard.handler.obtainMessage(what, obj).sendToTarget();
        idle(1000);
    }

    private static String started(Dashboard lobby) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // and null means nothing new was launched.
        Intent next = shadowOf(lobby).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Lets real time pass (the countdown runs on its own timer) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs what the timer posted to the main thread, such as updates to the timer
            // text.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void bestScoreAndCoinsShowAnewWhenAGameReportsAChange() {
        Dashboard lobby = lobby();
        PreferenceManager.setHighScore(2048);
        // Message 127 makes the lobby show the best score again, and 104 does the same for the
        // coins.
        send(127, null);
        assertEquals("2048", ((TextView) lobby.findViewById(R.id.txtbestscore)).getText().toString());
        PreferenceManager.setCoins(75);
        send(104, null);
        assertEquals("75", ((TextView) lobby.findViewById(R.id.txtcoins)).getText().toString());
    }

    @Test
    public void playOpensTheModeDialogAndEachChoiceSetsTheFlagItsGameReads() {
        Dashboard lobby = lobby();
        // Index 0 is classic resume, 1 classic new, 2 computer resume and 3 computer new; the even
        // indexes are the resume choices.
        int[] choices = { R.id.txtclassic, R.id.txtclassicnew, R.id.txtcomputer, R.id.txtcomputernew };
        for (int i = 0; i < choices.length; i++) {
            click(lobby, R.id.txtplay);
            Dialog modes = ShadowDialog.getLatestDialog();
            assertTrue(modes.isShowing());
            modes.findViewById(choices[i]).performClick();
            idle(1000);
            assertFalse(modes.isShowing());
            // For i = 3, computer is true and resume false, so Multiplayer_Playing must start and
            // isGameSaved must be false.
            boolean computer = i >= 2, resume = i % 2 == 0;
            assertEquals((computer ? Multiplayer_Playing.class : Classic_Playing.class).getName(), started(lobby));
            // Each kind of game has its own flag: isResumeGame for classic and isGameSaved for the
            // computer game.
            assertEquals(resume, computer ? PreferenceManager.isGameSaved() : PreferenceManager.isResumeGame());
        }
    }

    @Test
    public void howToPlayCoinStoreAndTheDueDailyBonusOpenTheirScreens() {
        Dashboard lobby = lobby();
        click(lobby, R.id.txthowtoplay);
        assertEquals(How_to_Play.class.getName(), started(lobby));
        click(lobby, R.id.txtcoinstore);
        assertEquals(coinstore.class.getName(), started(lobby));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // today % 28 + 1 always differs from today, e.g. 5 gives 6, 28 gives 1 and 31 gives 4, so
        // the bonus is due and message 114 opens it.
        PreferenceManager.setLastBonusDayOfMonth(today % 28 + 1);
        send(114, null);
        assertEquals(DailyBonus.class.getName(), started(lobby));
        PreferenceManager.setLastBonusDayOfMonth(today);
        // With both stored fields set to today, nothing is due and message 114 starts no screen.
        PreferenceManager.setLastCollectedDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        send(114, null);
        assertNull(started(lobby));
    }

    @Test
    public void soundToggleStoresTheSettingAndTheClickPlaysOnlyWhenSoundIsOn() {
        Dashboard lobby = lobby();
        // the system reports the app's task in front, as it does while the lobby is shown
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(lobby, Dashboard.class);
        shadowOf(lobby.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(front));
        // Reads the private soundPool field of the SoundManager instance by reflection, so the
        // test can see which sounds were played.
        SoundPool sounds = ReflectionHelpers.getField(SoundManager.getInstance(lobby), "soundPool");
        shadowOf(sounds).clearPlayed();
        assertTrue(PreferenceManager.isSoundEnabled());

        click(lobby, R.id.togglesound);
        assertFalse(PreferenceManager.isSoundEnabled());
        // The first toggle's click still sounds because sound was on when it was tapped, while the
        // second toggle's click is silent because sound was off at that moment.
        assertTrue("the click sounds while sound is on", shadowOf(sounds).wasResourcePlayed(R.raw.buttonclick));

        shadowOf(sounds).clearPlayed();
        click(lobby, R.id.togglesound);
        assertTrue(PreferenceManager.isSoundEnabled());
        assertFalse("the click is silent while sound is off", shadowOf(sounds).wasResourcePlayed(R.raw.buttonclick));
    }

    @Test
    public void freeCoinsAfterTheCountdownTheVideoFailsOrGivesTwentyFiveCoins() throws Exception {
        // The controller is kept so that the lobby can be paused and resumed later in the test.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard lobby = controller.get();
        TextView timer = lobby.findViewById(R.id.txttimer);
        // Text beginning "00:5" shows that the countdown is running.
        waitFor(() -> timer.getText().toString().startsWith("00:5"));
        click(lobby, R.id.llfreecoins);
        assertNull("no video while the countdown runs", ShadowDialog.getLatestDialog());
        // Setting the field directly skips to the last second; once the countdown ends, the timer
        // text reads "25".
        lobby.remainingSeconds = 1; // on to the countdown's last second
        waitFor(() -> timer.getText().toString().equals("25"));

        // the coin store is opened and closed first, as another screen may be, before the lobby asks for the video
        controller.pause();
        Robolectric.buildActivity(coinstore.class).setup().get().finish();
        controller.resume();
        click(lobby, R.id.llfreecoins);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // No video has been offered yet, so the tap shows the failure dialog.
        assertTrue(text(failed, R.id.txtmsgdialog).startsWith("Reward Video Fail to Load."));

        // offerVideo makes a video available, so the next tap credits 25 coins, e.g. a balance of
        // 0 becomes 25 both in PreferenceManager and in txtcoins.
        lobby.rewardVideo.offerVideo();
        long coins = PreferenceManager.getCoins();
        click(lobby, R.id.llfreecoins);
        assertEquals(coins + 25, PreferenceManager.getCoins());
        assertEquals("" + (coins + 25), ((TextView) lobby.findViewById(R.id.txtcoins)).getText().toString());
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.txtmsgcongrasereawrd).startsWith("25 Coin Rewarded!"));
    }

    @Test
    public void theCountdownStopsWhenTheLobbyIsDestroyed() throws Exception {
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        controller.pause().stop().destroy();
        // The value is read after destroy; the sleep of 2.2 seconds covers more than two ticks, so
        // a timer still running would lower it.
        int left = controller.get().remainingSeconds;
        Thread.sleep(2200); // the countdown's timer would count two seconds down meanwhile
        assertEquals(left, controller.get().remainingSeconds);
    }

    @Test
    public void rateOpensTheMarketPageOrSaysNoInternetAndExitFinishesTheLobby() {
        Dashboard lobby = lobby();
        click(lobby, R.id.txtrate);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_okreawrd).performClick();
        idle(1000);
        Intent market = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.welritia.cellconnect", market.getDataString());
        assertFalse(rate.isShowing());

        // With no active network, OK in the rate dialog starts nothing and shows the no-internet
        // dialog in its place.
        shadowOf(lobby.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(lobby, R.id.txtrate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okreawrd).performClick();
        idle(1000);
        assertNull(shadowOf(lobby).getNextStartedActivity());
        assertEquals("No Internet Available ", text(ShadowDialog.getLatestDialog(), R.id.titledialog));

        click(lobby, R.id.txtquit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okreawrd).performClick();
        idle(1000);
        // OK in the quit dialog finishes the lobby.
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void messagesFromTheGamesOpenTheirScreensAndMessages() {
        Dashboard lobby = lobby();
        send(101, null);
        assertEquals(BackToLobby.class.getName(), started(lobby));
        // Message 103 with "1" opens the classic game-over screen, while "0" (below) shows the
        // revive notice.
        send(103, "1");
        assertEquals(GameoverClassic.class.getName(), started(lobby));
        send(108, null);
        assertEquals(GameOverMultiPlayer.class.getName(), started(lobby));
        send(107, 15);
        // Message 107 shows a dialog with the coin count it carries, and 112 shows the no-internet
        // dialog.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.txtmsgdialog).startsWith("You Have Collect 15 Coins."));
        send(112, null);
        assertEquals("No Internet Available ", text(ShadowDialog.getLatestDialog(), R.id.titledialog));
    }

    @Test
    public void reviveNoticeShowsOverTheClassicGameAndGivingUpClearsOnlyTheClassicBoard() {
        Dashboard lobby = lobby();
        Classic_Playing game = Robolectric.buildActivity(Classic_Playing.class).setup().get();
        // A saved computer game is stored first, so the test can show that giving up leaves it
        // alone.
        PreferenceManager.setSavedGame("the game against the computer");
        send(103, "0");
        Dialog notice = ShadowDialog.getLatestDialog();
        // The dialog's base context is the game activity, so the notice is attached to the game
        // and not to the lobby.
        assertSame("shown over the game", game, ((ContextWrapper) notice.getContext()).getBaseContext());
        assertEquals("Try these power-Ups", text(notice, R.id.txtnotice));
        notice.findViewById(R.id.ivgiveup).performClick();
        idle(1000);
        assertEquals(GameoverClassic.class.getName(), started(lobby));
        assertFalse(notice.isShowing());
        assertTrue(game.isFinishing());
        // Giving up empties the saved classic board, while the saved computer game above is kept
        // as it was.
        assertEquals("", PreferenceManager.getSavedBoard());
        assertEquals("the game against the computer", PreferenceManager.getSavedGame());
    }
}
