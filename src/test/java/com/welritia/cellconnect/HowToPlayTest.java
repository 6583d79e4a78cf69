package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.welritia.utils.PreferenceManager;

import game.board.logic.GameCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner gives each test its own activities and main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {

    private static int value(CellConnectGameScreen game, String cell) {
        return game.findCell(cell).getValue();
    }

    private static void assertStarted(Class<?> expected, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guidedRoundTeachesTwoMovesThenOpensTheRealGame() throws Exception {
        // The lobby comes first. The tutorial is opened from its how-to-play text, and the started
        // intent is read from it.
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The first round is played by swiping and the second by tapping, on the same lobby.
        playGuidedRound(lobby, false);
        // the lobby opens the round again: its steps run anew, and a tap on 5_0 under the hand moves the 4 there
        playGuidedRound(lobby, true);
    }

    private static void playGuidedRound(Dashboard lobby, boolean tapUnderTheHand) throws Exception {
        lobby.findViewById(R.id.txthowtoplay).performClick();
        assertStarted(How_to_Play.class, lobby);
        // The lobby's click switches tutorial mode on before the round is built.
        assertTrue(PreferenceManager.isTutorialMode());
        // The round is built apart from the lobby's intent, which is only checked for its target.
        GameHost<How_to_Play> host = GameHost.start(How_to_Play.class, R.id.frmloding1);
        CellConnectGameScreen game = host.activity.game;
        assertTrue(game.hand.isVisible() && game.arrowImage.isVisible());
        assertEquals("Swipe to Add Cell", game.nextLabel.getText().toString());

        // step 1: move the 4 from 9_4 onto 5_0; the computer answers by moving its 8 from 11_2 to 9_4
        if (tapUnderTheHand) {
            host.tap(game.findCell("9_4"));
            // the hand ends its way over 5_0 (where playHandHint sends it); the tap there reaches the cell
            GameCell cell = game.findCell("5_0");
            // The hand's right edge must sit exactly on 5_0's right edge. The test waits up to 7
            // s, and the tap must not come before the hand gets there.
            assertTrue(host.runUntil(() -> game.hand.getX() == cell.getX() + cell.getWidth() - game.hand.getWidth(), 7000));
            host.tap(cell);
        } else {
            host.swipe(game.findCell("9_4"), game.findCell("5_0"));
        }
        host.run(1000);
        assertEquals(4, value(game, "5_0"));
        assertFalse(game.hand.isVisible());
        // Gives the computer's answer time to play out.
        host.run(3000);
        assertEquals(0, value(game, "11_2"));
        assertEquals(8, value(game, "9_4"));

        // step 2 is shown 3 s later: tap the 2 on 15_2, then the empty 3_4; the four 2s merge there into 8
        host.run(4000);
        assertTrue(game.hand.isVisible() && game.arrowImage.isVisible());
        // The second hint starts from 15_2.
        assertEquals(game.findCell("15_2"), game.hintFromCell);
        host.tap(game.findCell("15_2"));
        host.tap(game.findCell("3_4"));
        // the 2 travels step by step on the game's timer, which moves it only in a frame: not while none runs
        int steps = game.dragHighlight.getActions().size;
        // A real sleep without host.run, so neither a frame nor looper time passes.
        Thread.sleep(1000);
        assertEquals(steps, game.dragHighlight.getActions().size);
        host.run(3500);
        assertEquals(8, value(game, "3_4"));
        assertEquals("8", game.userScoreLabel.getText().toString());

        // 116: the closing dialog; its OK opens the game against the computer and marks the tutorial as seen
        Dialog dialog = host.activity.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        host.run(300);
        assertFalse(dialog.isShowing());
        assertTrue(host.activity.isFinishing());
        assertStarted(Multiplayer_Playing.class, host.activity);
        // OK clears tutorial mode, as skip does.
        assertFalse(PreferenceManager.isTutorialMode());
    }

    @Test
    public void skipLeavesAtOnceForTheRealGame() {
        GameHost<How_to_Play> host = GameHost.start(How_to_Play.class, R.id.frmloding1);
        host.tap(host.activity.game.skipButton);
        assertTrue(host.activity.isFinishing());
        assertStarted(Multiplayer_Playing.class, host.activity);
        assertFalse(PreferenceManager.isTutorialMode());
    }

    @Test
    public void backIconAsksInTheLobbyAndYesClosesTheRound() {
        // The back icon's question is started from the lobby, so the lobby must exist before the
        // round.
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        GameHost<How_to_Play> host = GameHost.start(How_to_Play.class, R.id.frmloding1);
        host.tap(host.activity.game.backButton);
        Intent ask = shadowOf(lobby).getNextStartedActivity();
        assertEquals(BackToLobby.class.getName(), ask.getComponent().getClassName());
        // The round stays open until the question is answered.
        assertFalse(host.activity.isFinishing());

        BackToLobby backToLobby = Robolectric.buildActivity(BackToLobby.class, ask).setup().get();
        backToLobby.findViewById(R.id.ivyes).performClick();
        host.run(100);
        assertTrue(backToLobby.isFinishing());
        assertTrue(host.activity.isFinishing());
        // Leaving by yes keeps tutorial mode on, unlike OK and skip.
        assertTrue(PreferenceManager.isTutorialMode());
    }
}
