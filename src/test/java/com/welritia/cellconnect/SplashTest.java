/*
 * Robolectric tests of the launch path. The splash is started with a launcher intent, and the main
 * looper is advanced in 100 ms steps until the splash starts its next activity. The lobby is then
 * checked to show the stored best score and coins.
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welritia.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Plays the splash as the launcher starts it and returns the intent it starts when its animation ends. */
    static Intent playSplash() throws InterruptedException {
        // Built the way the home screen sends it, with the MAIN action and LAUNCHER category, so
        // the splash receives the same intent as on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.welritia.cellconnect", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Polls up to 100 rounds of 100 ms of looper time each, which gives the animation about 10
        // s, with a short real pause every round.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            if (next != null) {
                // A short real pause before the finishing check, since the splash must have called
                // finish after starting the lobby. Null comes back only if nothing was started
                // within the hundred rounds.
                Thread.sleep(50);
                assertTrue(splash.get().isFinishing());
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void splashPlaysToItsEndAndOpensTheLobby() throws Exception {
        // The first-time flag must be set before the splash runs and cleared after it.
        assertTrue(PreferenceManager.isFirstTime());
        Intent next = playSplash();
        assertNotNull("the splash never started the lobby", next);
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceManager.isFirstTime());
    }

    @Test
    public void lobbyShowsTheStoredBestScoreAndCoins() {
        PreferenceManager.setHighScore(4096);
        // Adds 5 to whatever coins are stored, so the expected text "5" holds only when the test
        // starts with no coins.
        PreferenceManager.setCoins(PreferenceManager.getCoins() + 5);
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals("4096", ((TextView) lobby.findViewById(R.id.txtbestscore)).getText().toString());
        assertEquals("5", ((TextView) lobby.findViewById(R.id.txtcoins)).getText().toString());
    }
}
