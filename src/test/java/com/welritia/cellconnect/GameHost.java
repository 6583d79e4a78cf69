package com.welritia.cellconnect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.GdxDriver;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs a game activity as a device would: the activity is created, its libGDX screen gets a surface (GdxDriver),
 * and frames, timers and the main looper run together while the test touches the game view.
 */
final class GameHost<T extends AndroidApplication> {

    /**
     * The surface size handed to GdxDriver. screenY flips y against HEIGHT, so stage units must
     * match these surface pixels.
     */
    static final int WIDTH = 720, HEIGHT = 1280;

    final T activity;
    final GdxDriver gdx;

    private GameHost(T activity) {
        this.activity = activity;
        gdx = new GdxDriver(activity, WIDTH, HEIGHT);
    }

    /** Starts the activity and runs it until its screen has loaded (the loading view is gone) and takes touches. */
    static <T extends AndroidApplication> GameHost<T> start(Class<T> type, int loadingViewId) {
        // setup() carries the activity through create, start and resume before the libGDX surface
        // is attached.
        GameHost<T> host = new GameHost<>(Robolectric.buildActivity(type).setup().get());
        // At most 500 rounds. Each round runs two 16 ms frames, so this is about 16 s in all. If
        // the loading view never goes, start still returns.
        for (int i = 0; i < 500 && host.activity.findViewById(loadingViewId).getVisibility() != android.view.View.GONE; i++) {
            host.run(20);
        }
        // A few more frames, so the screen shown after loading has drawn and can take input.
        host.run(50);
        return host;
    }

    /** Lets about this much time pass: frames at 60 per second, the game's timers and the main looper. */
    void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even run(1) draws one frame and advances the looper 16 ms.
        do {
            gdx.frame();
            // The looper's clock moves 16 ms per frame, and the thread sleeps the same 16 ms.
            // Posted timers and the wall-clock deadline therefore advance together, at about 60
            // frames per second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever is already due without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass until the condition holds, at most about this long; tells whether it holds. */
    boolean runUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        // The condition is checked before each frame, so a condition that already holds costs no
        // frame.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(1);
        }
        return condition.getAsBoolean();
    }

    /** A finger put down and lifted at this point of the game view (y down, as on the screen). */
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The pause puts down and up in separate frames, as a real finger would.
        run(50);
        touch(MotionEvent.ACTION_UP, x, y);
        run(50);
    }

    /** A finger put down on one point, moved to another and lifted there. */
    void swipe(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        run(50);
        for (int i = 1; i <= 5; i++) {
            // Five moves at fifths of the way. From x 100 to 200 they give 120, 140, 160, 180 and
            // 200, so the last move lands on the target before the lift.
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5);
            run(20);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        run(50);
    }

    /** Taps the middle of an actor of the stage (stage y points up, the screen's down). */
    void tap(Actor actor) {
        tap(screenX(actor), screenY(actor));
    }

    void swipe(Actor from, Actor to) {
        swipe(screenX(from), screenY(from), screenX(to), screenY(to));
    }

    private static float screenX(Actor actor) {
        return actor.getX() + actor.getWidth() / 2;
    }

    private static float screenY(Actor actor) {
        // Flips the actor's centre to screen y. With y 100 and height 80, the centre 140 becomes
        // 1280 - 140 = 1140.
        return HEIGHT - (actor.getY() + actor.getHeight() / 2);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getInput().onTouch(gdx.graphics.getView(), event);
        // The obtained event goes back to the pool here, so the input handler must not keep it.
        event.recycle();
    }
}
