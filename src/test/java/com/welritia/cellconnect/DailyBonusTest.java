/*
 * Tests for the five-day daily bonus screen and for the lobby's daily reminder alarm. Before each
 * test, Dashboard's static handler is swapped for one that records every reward message, so each
 * collection's coin amount can be checked in order. open checks which cards are active and done,
 * and collect taps Collect and waits for the screen to close. collectedDaysAgo rewrites the stored
 * last collection to fake days going by. appProcessAt fakes the task and process lists the system
 * reports, which the reminder consults.
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.View;

import com.welritia.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {

    /** The coins of each reward message (107) that reaches the lobby. */
    private final List<Object> rewards = new ArrayList<>();

    @Before
    public void listenAsTheLobby() {
        // The handler is a static field, so setting it here reroutes the messages the bonus screen
        // sends, and every other message code is dropped.
        Dashboard.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 107) {
                    // msg.obj carries the coin amount; the tests compare it with Long values such
                    // as 5L.
                    rewards.add(msg.obj);
                }
            }
        };
    }

    /** Opens the bonus screen and checks that the cards before dueDay are done and dueDay's card is the active one. */
    private static DailyBonus open(int dueDay) {
        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // The background can be null, so the active check below guards against it before
            // asking the shadow which resource it came from.
            Drawable button = bonus.dayGetButtons[i].getBackground();
            // For dueDay 2, cards 0 to 2 must use the active drawable, cards 0 and 1 must show the
            // done icon, and cards 3 and 4 show neither.
            assertEquals("card " + i + " active", i <= dueDay,
                    button != null && shadowOf(button).getCreatedFromResId() == R.drawable.active_button_daily);
            assertEquals("card " + i + " done", i < dueDay, bonus.dayDoneIcons[i].getVisibility() == View.VISIBLE);
        }
        return bonus;
    }

    /** Taps Collect once the screen is in, and waits for the screen to close. */
    private static void collect(DailyBonus bonus) {
        // The waits before and after the tap let the screen's entrance and its delayed close run;
        // isFinishing then proves the tap was taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        bonus.collectText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(bonus.isFinishing());
    }

    /** Moves the last collection, stored as made today, back by some days. */
    private static void collectedDaysAgo(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add crosses the year boundary, so one day back from 1 January is 31 December of
        // the year before.
        day.add(Calendar.DAY_OF_YEAR, -days);
        PreferenceManager.setLastCollectedDay(day.get(Calendar.DAY_OF_YEAR));
        // Both stored fields are moved together so that they describe the same past day.
        PreferenceManager.setLastBonusDayOfMonth(day.get(Calendar.DAY_OF_MONTH));
    }

    /** The app's task stays in recents with the lobby on top; the system ranks the app's process at the importance given. */
    private static void appProcessAt(Context app, int importance) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, Dashboard.class);
        // Process.myPid() makes the fake entry match this process and package.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void collectTakesTheDaysCoinsAndTheStreakGoesOnOrStartsAgain() {
        assertTrue(PreferenceManager.isDailyBonusAvailable());
        collect(open(0));
        // The first card is worth 5 coins; the second adds 10 for 15, and a broken streak adds 5
        // again for 20.
        assertEquals(5, PreferenceManager.getCoins());
        assertEquals(Arrays.asList(5L), rewards);
        // Collecting marks today as done, so no bonus is available until the stored day is moved
        // back.
        assertFalse("nothing more is due today", PreferenceManager.isDailyBonusAvailable());

        // A collection made yesterday keeps the streak going, so card 1 becomes the due one.
        collectedDaysAgo(1);
        assertTrue(PreferenceManager.isDailyBonusAvailable());
        collect(open(1));
        assertEquals(15, PreferenceManager.getCoins());
        assertEquals(Arrays.asList(5L, 10L), rewards);

        collectedDaysAgo(3); // missed days (3, not 2: the code takes day 365 as the eve of 1 January even after a leap year)
        collect(open(0));
        assertEquals(20, PreferenceManager.getCoins());
    }

    @Test
    public void afterTheFifthDayTheStreakStartsOverAtDayOne() {
        // A count of 4 means four days are done, so after a day the fifth card, index 4, is due
        // and pays 25 coins from a zero balance.
        PreferenceManager.setDailyBonusCount(4);
        collectedDaysAgo(1);
        collect(open(4));
        assertEquals(25, PreferenceManager.getCoins());
        collectedDaysAgo(1);
        // Only the card states are checked here: card 0 is due again after the fifth day.
        open(0);
    }

    @Test
    public void theLobbysDailyAlarmRemindsUntilTodaysBonusIsCollected() {
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) lobby.getSystemService(Context.ALARM_SERVICE));
        // Setting up the lobby schedules exactly one alarm, and it repeats once a day.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.getIntervalMs());
        NotificationManager notifications = (NotificationManager) lobby.getSystemService(Context.NOTIFICATION_SERVICE);

        // the user is elsewhere; the game's task is left in recents
        appProcessAt(lobby.getApplicationContext(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // fireAlarm sends the alarm's pending intent, and idling the main looper lets its receiver
        // run.
        alarms.fireAlarm(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(lobby.getString(R.string.daily_noti), shadowOf(posted.get(0)).getContentText());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The notice opens the splash screen and removes itself when tapped.
        assertTrue((posted.get(0).flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Clearing the posted notices means the next checks see only what the next alarm posts.
        notifications.cancelAll();
        // the game is in front: no reminder
        appProcessAt(lobby.getApplicationContext(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // The alarm repeats, so it is still scheduled and can be peeked and fired again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        appProcessAt(lobby.getApplicationContext(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // With the app back in the background, collecting today's bonus is what keeps the next
        // alarm silent.
        collect(open(0));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
