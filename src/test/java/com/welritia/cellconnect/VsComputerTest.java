/*
 * Robolectric tests of play against the computer. Each test starts Multiplayer_Playing through
 * GameHost, writes cell values directly to build a position, then drives taps and frames until the
 * turn passes or another activity is started. board() rebuilds the name-to-cell map from the stage
 * on every call, so value() and filled() always read live values. The user's turn is detected from
 * touchEnabled together with an actor rotated 180 degrees. Result and confirmation screens are
 * built from the intents the game starts.
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welritia.utils.PreferenceManager;

import game.board.logic.GameCell;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VsComputerTest {

    /**
     * Set by startGame; calling it again replaces both with a newly started activity, as the
     * saved-game test does.
     */
    private GameHost<Multiplayer_Playing> host;
    private PlayingScreen game;

    private void startGame() {
        host = GameHost.start(Multiplayer_Playing.class, R.id.frmloding1);
        game = host.activity.game;
        // the board takes touches from the frame after loading; the player looks at it for a moment
        runUntil(() -> SystemClock.elapsedRealtime() > 1000, 5000, "a moment");
    }

    /** The board's cells by name ("halfRow_column"); the ghost cells, added after them, are left out. */
    private Map<String, GameCell> board() {
        Map<String, GameCell> cells = new HashMap<>();
        for (Actor actor : game.stage.getActors()) {
            if (actor instanceof GameCell && actor.getName() != null) {
                // putIfAbsent depends on stage order: the first GameCell seen with a name wins,
                // and any later actor with the same name is ignored.
                cells.putIfAbsent(actor.getName(), (GameCell) actor);
            }
        }
        return cells;
    }

    /** Empties the board, then puts each value ("name", value, ...) on its cell. */
    private Map<String, GameCell> setBoard(Object... values) {
        Map<String, GameCell> cells = board();
        // Every cell is zeroed first, so an empty argument list clears the board. Arguments
        // alternate a name and an Integer; a name not on the board makes get return null and the
        // call throw.
        cells.values().forEach(cell -> cell.setValue(0));
        for (int i = 0; i < values.length; i += 2) {
            cells.get(values[i]).setValue((Integer) values[i + 1]);
        }
        return cells;
    }

    private int value(String name) {
        return board().get(name).getValue();
    }

    private int filled() {
        // Counts the non-zero cells.
        return (int) board().values().stream().filter(cell -> cell.getValue() != 0).count();
    }

    /** The turn indicator: the glow is turned towards the computer's tab while the computer plays. */
    private boolean glowAtComputer() {
        for (Actor actor : game.stage.getActors()) {
            // Any stage actor at exactly 180 degrees counts, not only the glow.
            if (actor.getRotation() == 180f) {
                return true;
            }
        }
        return false;
    }

    private void runUntil(BooleanSupplier done, long maxMillis, String what) {
        long end = System.currentTimeMillis() + maxMillis;
        // Unlike GameHost.runUntil, a timeout fails the test with the given label. The condition
        // is checked before the timeout, and each wait runs 30 ms of frames and looper.
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            host.run(30);
        }
    }

    private boolean usersTurn() {
        // Both parts must hold, so a moment when only one of them has changed is not taken for the
        // user's turn.
        return game.touchEnabled && !glowAtComputer();
    }

    @Test
    public void job1_userMergesFourIntoValueTimesFourScoresAndPassesTheTurn() {
        startGame();
        // 1_0 is walled in by 0_1, 2_1 and 3_0
        Map<String, GameCell> cells = setBoard("5_2", 2, "7_2", 2, "6_1", 2, "13_4", 2,
                "1_0", 8, "0_1", 16, "2_1", 32, "3_0", 16);

        // 1_0 is asked to move to 5_0, which it cannot reach. showLine is set, and both cells and
        // the turn stay unchanged.
        host.tap(cells.get("1_0"));
        host.tap(cells.get("5_0"));
        assertTrue("the blocked way is shown", game.showLine);
        assertEquals("a target without a free path is refused", 8, value("1_0"));
        assertEquals(0, value("5_0"));
        assertTrue(usersTurn());

        // 13_4 moves to 6_3, the neighbour of 5_2, 7_2 and 6_1. The four 2s merge there into 2 x 4
        // = 8, the source and its three partners become 0, and the user scores 8.
        host.tap(cells.get("13_4"));
        host.tap(cells.get("6_3"));
        runUntil(() -> value("6_3") == 8, 5000, "the merge");
        assertEquals(0, value("13_4") + value("5_2") + value("7_2") + value("6_1"));
        runUntil(this::glowAtComputer, 5000, "the computer's turn");
        assertEquals("8", game.userScoreText.getText().toString());
        assertFalse(game.touchEnabled);

        runUntil(this::usersTurn, 10000, "the computer's move");
        // Trace: 8 cells before the merge, minus the four 2s, plus the new 8 at 6_3, gives 5. The
        // computer's move leaves it at 5, and four new cells bring it to 9.
        assertEquals("the computer moved a cell and four next cells dropped", 5 + 4, filled());
        assertEquals(8, PreferenceManager.getUserScore());
    }

    @Test
    public void job2_computerCompletesAGroupOfThreeScoresAndGivesTheTurnBack() {
        startGame();
        // three 4s and a single 4; elsewhere two pairs of 8s around 11_2 and a single 8 (a bigger merge)
        setBoard("5_2", 4, "7_2", 4, "6_1", 4, "13_4", 4,
                "9_2", 8, "10_1", 8, "13_2", 8, "12_3", 8, "1_4", 8);

        // Hands the turn to the computer directly, without a user move; the scheduled delay then
        // lets the computer play.
        game.moveGlowToComputer();
        game.scheduleTurnDelay();
        assertTrue(glowAtComputer());
        runUntil(this::usersTurn, 10000, "the computer's move");

        // The computer completes the group of three 4s even though the five 8s would give a bigger
        // merge. The 8s still summing to 40 shows that none of them moved.
        assertEquals(0, value("5_2") + value("7_2") + value("6_1") + value("13_4"));
        assertEquals(1, board().values().stream().filter(cell -> cell.getValue() == 16).count());
        assertEquals(8 * 5, value("9_2") + value("10_1") + value("13_2") + value("12_3") + value("1_4"));
        assertEquals("16", game.computerScoreText.getText().toString());
        assertEquals(16, PreferenceManager.getComputerScore());
        // The computer's 16 goes only to the computer score. The stored user score and the user's
        // label stay 0.
        assertEquals("not saved as the user's score", 0, PreferenceManager.getScore());
        assertEquals("0", game.userScoreText.getText().toString());
    }

    @Test
    public void computerTakesTheLargestMergeOfFourOrMoreAndWithoutAnyMoveEndsItsTurn() {
        startGame();
        // 2 x 5 = 10 by moving 15_0 next to both pairs of 2s, or 8 x 5 = 40 by moving 13_0 next to both pairs of 8s
        setBoard("1_2", 2, "2_1", 2, "5_2", 2, "4_3", 2, "15_0", 2,
                "6_3", 8, "7_4", 8, "10_3", 8, "9_2", 8, "13_0", 8);
        // Five 8s merge into a single 32 cell, but the score counts all five: 8 x 5 = 40. The 2s,
        // worth only 10, stay in place.
        game.moveGlowToComputer();
        game.scheduleTurnDelay();
        runUntil(this::usersTurn, 10000, "the computer's move");
        assertEquals(1, board().values().stream().filter(cell -> cell.getValue() == 32).count());
        assertEquals(0, value("13_0") + value("6_3") + value("7_4") + value("10_3") + value("9_2"));
        assertEquals(2 * 5, value("1_2") + value("2_1") + value("5_2") + value("4_3") + value("15_0"));
        assertEquals("40", game.computerScoreText.getText().toString());

        // On an empty board the computer finds no move. The turn must still come back within 3 s,
        // and no cell is filled.
        setBoard();
        game.moveGlowToComputer();
        game.scheduleTurnDelay();
        runUntil(this::usersTurn, 3000, "the end of a turn without a move");
        assertEquals(0, filled());
    }

    @Test
    public void job3_fullBoardWithoutMergeEndsTheGameAndTheResultScreenPaysAWinOnce() {
        // With 7 coins stored, a win raises them to 12, i.e. 5 per win. The stored best score of
        // 100 is what the result screen shows.
        PreferenceManager.setBestScore(100);
        PreferenceManager.setCoins(7);
        ActivityController<Dashboard> lobby = Robolectric.buildActivity(Dashboard.class).setup();
        startGame();
        // no two neighbours share a value (16, 32, 64 by half-row), four empty cells after the move
        Map<String, GameCell> cells = board();
        for (GameCell cell : cells.values()) {
            // Value chosen by half-row modulo 3; for example, half-row 7 gives 32 and half-row 8
            // gives 64.
            cell.setValue(new int[] {16, 32, 64}[Integer.parseInt(cell.getName().split("_")[0]) % 3]);
        }
        for (String blank : new String[] {"8_1", "0_1", "15_4", "3_4"}) {
            cells.get(blank).setValue(0);
        }
        // The scores are set only on the labels, yet the result screen below shows 40 and a win.
        game.userScoreText.setText("40");
        game.computerScoreText.setText("16");

        // The 32 from 7_0 lands on 8_1 and merges with nothing. New cells fill the four empty
        // ones, filled() reaches 40, and the result screen is started through the lobby activity.
        host.tap(cells.get("7_0"));
        host.tap(cells.get("8_1"));
        runUntil(() -> shadowOf(lobby.get()).peekNextStartedActivity() != null, 6000, "message 108");
        assertEquals(40, filled());
        Intent next = shadowOf(lobby.get()).getNextStartedActivity();
        assertEquals(GameOverMultiPlayer.class.getName(), next.getComponent().getClassName());

        ActivityController<GameOverMultiPlayer> result = Robolectric.buildActivity(GameOverMultiPlayer.class, next).setup();
        assertEquals(android.view.View.VISIBLE, result.get().findViewById(R.id.ivtrophy).getVisibility());
        assertEquals(R.drawable.you_won_text, shadowOf(result.get().findViewById(R.id.txtgameovermulti).getBackground()).getCreatedFromResId());
        assertEquals(" 40 ", text(result.get(), R.id.txtscoremultiwon));
        assertEquals("100", text(result.get(), R.id.txtHSgomulti));
        assertEquals("12", text(result.get(), R.id.txtcoingomulti));
        // Recreating the result screen keeps the coins at 12, so the win reward is paid only once.
        result.recreate();
        assertEquals(12, PreferenceManager.getCoins());
        assertEquals("12", text(result.get(), R.id.txtcoingomulti));

        // Replay finishes the result screen and resets the same game: both scores are 0, fewer
        // than 10 cells are filled, and the user moves first.
        result.get().findViewById(R.id.ivreplaymulti).performClick();
        runUntil(result.get()::isFinishing, 2000, "replay");
        assertEquals("0", game.userScoreText.getText().toString());
        assertEquals("0", game.computerScoreText.getText().toString());
        assertTrue(filled() < 10);
        assertTrue(usersTurn());

        // Built without an intent, the result screen shows a tie. Its home button finishes it
        // together with the game, and no coins are added.
        GameOverMultiPlayer tie = Robolectric.buildActivity(GameOverMultiPlayer.class).setup().get();
        assertEquals(R.drawable.tie_text, shadowOf(tie.findViewById(R.id.txtgameovermulti).getBackground()).getCreatedFromResId());
        tie.findViewById(R.id.ivhomebtnmulti).performClick();
        runUntil(tie::isFinishing, 2000, "home");
        assertTrue(host.activity.isFinishing());
        assertEquals(12, PreferenceManager.getCoins());
    }

    @Test
    public void resultScreenSaysLostWhenTheComputerScoredMoreAndPaysNothing() {
        PreferenceManager.setCoins(7);
        // The stored 500 is not what is shown: the displayed score is the user's 8, and 8 against
        // 16 is a loss that pays nothing.
        PreferenceManager.setScore(500);
        PreferenceManager.setUserScore(8);
        PreferenceManager.setComputerScore(16);
        GameOverMultiPlayer result = Robolectric.buildActivity(GameOverMultiPlayer.class).setup().get();
        assertEquals(R.drawable.you_lost_text, shadowOf(result.findViewById(R.id.txtgameovermulti).getBackground()).getCreatedFromResId());
        assertEquals(android.view.View.GONE, result.findViewById(R.id.ivtrophy).getVisibility());
        assertEquals(" 8 ", text(result, R.id.txtscoremulti));
        assertEquals(7, PreferenceManager.getCoins());
    }

    @Test
    public void job4_clearCellsSpendsTwentyFiveCoinsAndIsRefusedWithoutThem() {
        // 30 coins: the first clear costs 25 and leaves 5, too few for a second one.
        PreferenceManager.setCoins(30);
        startGame();
        Map<String, GameCell> cells = setBoard();
        for (GameCell cell : cells.values()) {
            int halfRow = Integer.parseInt(cell.getName().split("_")[0]);
            // Even half-rows hold two cells and odd ones three, so half-rows 0 to 5 give 15 cells,
            // and 6_1 makes 16.
            if (halfRow < 6 || cell.getName().equals("6_1")) {
                cell.setValue(new int[] {16, 32, 64}[halfRow % 3]);
            }
        }
        assertEquals(16, filled());

        host.tap(game.powerButton);
        runUntil(() -> ShadowDialog.getLatestDialog() != null, 2000, "message 117");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("30", ((TextView) dialog.findViewById(R.id.txtcoinclr)).getText().toString());
        // Spending coins closes the dialog at once; the cells clear only later, once touches are
        // enabled again.
        dialog.findViewById(R.id.ivcoinvideo).performClick();
        Dialog first = dialog;
        runUntil(() -> !first.isShowing(), 2000, "the coins to be spent");
        assertEquals(5, PreferenceManager.getCoins());
        runUntil(() -> game.touchEnabled, 8000, "the cells to clear");
        // The clear emptied 5 of the 16 filled cells.
        assertEquals(11, filled());

        host.tap(game.powerButton);
        runUntil(() -> ShadowDialog.getLatestDialog() != first, 2000, "message 117");
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.ivcoinvideo).performClick();
        // The second attempt opens a further dialog with a not-enough-coins message instead; coins
        // and cells stay unchanged.
        runUntil(() -> ShadowDialog.getLatestDialog() != second, 2000, "the refusal");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) refusal.findViewById(R.id.txtmsgdialog)).getText().toString().contains("Enough Coins"));
        assertEquals(5, PreferenceManager.getCoins());
        assertEquals(11, filled());
    }

    @Test
    public void job5_leftGameContinuesWithItsBoardAndBothScores() {
        ActivityController<Dashboard> lobby = Robolectric.buildActivity(Dashboard.class).setup();
        startGame();
        // the user completes the 2s at 6_3 (8 points), then the computer completes the 4s (16 points)
        Map<String, GameCell> cells = setBoard("5_2", 2, "7_2", 2, "6_1", 2, "13_4", 2,
                "10_3", 4, "11_4", 4, "12_3", 4, "1_4", 4, "15_0", 32);
        // The user completes the 2s at 6_3 for 8. The computer then joins the 4s at 10_3, 11_4 and
        // 12_3 with the one at 1_4 for 16.
        host.tap(cells.get("13_4"));
        host.tap(cells.get("6_3"));
        runUntil(this::glowAtComputer, 4000, "the computer's turn");
        runUntil(this::usersTurn, 10000, "the computer's move");
        assertEquals("8", game.userScoreText.getText().toString());
        assertEquals("16", game.computerScoreText.getText().toString());
        // Snapshot of every cell after both moves, compared later with the board that is restored.
        Map<String, Integer> before = new HashMap<>();
        cells.forEach((name, cell) -> before.put(name, cell.getValue()));

        // Screen pixels from the top left of the 720 x 1280 view.
        host.tap(55, 55); // the back icon, top left
        runUntil(() -> shadowOf(lobby.get()).peekNextStartedActivity() != null, 2000, "message 101");
        Intent confirm = shadowOf(lobby.get()).getNextStartedActivity();
        assertEquals(BackToLobby.class.getName(), confirm.getComponent().getClassName());
        BackToLobby leave = Robolectric.buildActivity(BackToLobby.class, confirm).setup().get();
        leave.findViewById(R.id.ivyes).performClick();
        // Idling the looper lets the yes click finish the game activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.activity.isFinishing());

        // The test sets the saved flag itself before the second start. The restored board and
        // scores must match the snapshot, and loading clears the flag.
        PreferenceManager.setGameSaved(true);
        startGame();
        Map<String, Integer> after = new HashMap<>();
        board().forEach((name, cell) -> after.put(name, cell.getValue()));
        assertEquals(before, after);
        assertEquals("8", game.userScoreText.getText().toString());
        assertEquals("16", game.computerScoreText.getText().toString());
        assertFalse(PreferenceManager.isGameSaved());
    }

    @Test
    public void job6_backKeyAsksBeforeLeavingAndNoGoesOn() {
        // Started without GameHost, no frames run, so the game stays on its loading view and back
        // starts nothing.
        Multiplayer_Playing loading = Robolectric.buildActivity(Multiplayer_Playing.class).setup().get();
        loading.onBackPressed();
        assertNull("no back while loading", shadowOf(loading).getNextStartedActivity());

        startGame();
        host.activity.onBackPressed();
        Intent confirm = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(BackToLobby.class.getName(), confirm.getComponent().getClassName());
        BackToLobby leave = Robolectric.buildActivity(BackToLobby.class, confirm).setup().get();
        // No closes only the confirmation; the game keeps running, and it is still the user's
        // turn.
        leave.findViewById(R.id.ivno).performClick();
        host.run(100);
        assertTrue(leave.isFinishing());
        assertFalse(host.activity.isFinishing());
        assertTrue(usersTurn());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
