/*
 * Robolectric tests that drive Classic_Playing through GameHost: a board is written as a saved
 * game in PreferenceManager, the game is started to resume it, cells are tapped or swiped by their
 * "row_col" names, and the tests wait until the board accepts touches again. They then check cell
 * values, filled counts, the score label and stored score, coins, and the dialogs and activities
 * that open, building a Dashboard first where the lobby takes part. Boards are 40 ints in save
 * order, index k being cells[k / 5][k % 5].
 */
package com.welritia.cellconnect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.welritia.utils.PreferenceManager;

import game.board.logic.GameCell;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Classic game as a user plays it: touches on the libGDX board, clicks on the Android dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {

    @Before
    public void noLobbyYet() {
        // The handler is static, so without this a value left by an earlier test in the same run
        // would still be set.
        Dashboard.handler = null;
    }

    /** Sets cells named "row_col" (the board's own names) to a value, on a board of 40 in the order the game saves. */
    static void put(int[] board, int value, String... names) {
        for (String name : names) {
            String[] rc = name.split("_");
            int row = Integer.parseInt(rc[0]), col = Integer.parseInt(rc[1]);
            // Even columns use odd rows and odd columns even rows, so halving the row (less one
            // for even columns) gives the save row: "3_2" is (3 - 1) / 2 * 5 + 2 = 7, "4_1" is 4 /
            // 2 * 5 + 1 = 11, "15_0" is 35.
            board[(row - (col % 2 == 0 ? 1 : 0)) / 2 * 5 + col] = value;
        }
    }

    /** A full board in which no two neighbours carry the same number: 16, 32 or 64 by the row of the cell's name. */
    static int[] fullBoard() {
        int[] board = new int[40];
        for (int k = 0; k < 40; k++) {
            // The shift is the name's row modulo 3 (0 gives 16, 1 gives 32, 2 gives 64);
            // neighbours are one or two rows apart, never three, so their values always differ.
            // Index 7 is "3_2": 3 % 3 = 0, so 16; index 11 is "4_1": 4 % 3 = 1, so 32.
            board[k] = 16 << ((k / 5 * 2 + (k % 5 % 2 == 0 ? 1 : 0)) % 3);
        }
        return board;
    }

    /** Four cells apart from each other are empty: moving 5_2 to 7_2 leaves four to fill, and no group forms. */
    static int[] lastMoveBoard() {
        int[] board = fullBoard();
        // 5_2 moves into the emptied 7_2, so 5_2 and the other three are the four empty cells left
        // for the next numbers.
        put(board, 0, "7_2", "0_1", "0_3", "15_0");
        return board;
    }

    /** Leaves a saved game behind (its score kept where a scoring move puts it) and asks to continue it, as the
     *  lobby's "continue" does. */
    static void continueGame(int[] board, int score) throws Exception {
        JSONObject saved = new JSONObject();
        // Data holds the 40 values and NextCell nine next numbers; continuing the game restores
        // both.
        saved.put("Data", new JSONArray(board));
        saved.put("NextCell", new JSONArray(new int[] {1, 2, 4, 1, 4, 8, 1, 2, 4}));
        PreferenceManager.setSavedBoard(saved.toString());
        PreferenceManager.setSavedScore(score);
        PreferenceManager.setScore(score);
        // With the tutorial off and resume requested, startGame continues this board rather than
        // the tutorial or a fresh game.
        PreferenceManager.setTutorial(false);
        PreferenceManager.setResumeGame(true);
    }

    static GameHost<Classic_Playing> startGame() {
        return GameHost.start(Classic_Playing.class, R.id.frmloding);
    }

    static GameCell cell(GameHost<Classic_Playing> host, String name) {
        return host.activity.game.findCell(name);
    }

    static int[] values(GameHost<Classic_Playing> host) {
        int[] values = new int[40];
        for (int k = 0; k < 40; k++) {
            // The same row-major order that put writes and the saved Data array uses.
            values[k] = host.activity.game.cells[k / 5][k % 5].getValue();
        }
        return values;
    }

    static int filled(GameHost<Classic_Playing> host) {
        int count = 0;
        for (GameCell[] row : host.activity.game.cells) {
            for (GameCell cell : row) {
                count += cell.getValue() != 0 ? 1 : 0;
            }
        }
        return count;
    }

    static int sum(int[] values) {
        return Arrays.stream(values).sum();
    }

    /** Taps one cell, then another, and waits until the board takes touches again. */
    static void move(GameHost<Classic_Playing> host, String from, String to) {
        host.tap(cell(host, from));
        host.tap(cell(host, to));
        // Waiting on canTouch lets the move's animations, merges and drops finish before the
        // caller reads any cell.
        assertTrue("the board stays locked", host.runUntil(() -> host.activity.game.canTouch, 15000));
    }

    @Test
    public void playMovesNumbersMergesGroupsAndRefusesBlockedTargets() throws Exception {
        int[] board = new int[40];
        put(board, 2, "3_2", "7_2", "4_1", "11_4");
        put(board, 8, "4_3", "6_3", "8_3");
        put(board, 16, "2_1");
        put(board, 32, "1_0");
        put(board, 64, "1_2");
        put(board, 128, "13_4");
        continueGame(board, 100);
        GameHost<Classic_Playing> host = startGame();
        CellConnectScreen game = host.activity.game;
        assertEquals("100", game.scoreValueLabel.getText().toString());

        // 0_1 is walled in by 16, 32 and 64: the move is refused, a line shows the way that is blocked
        host.tap(cell(host, "13_4"));
        // Inside the grid, 0_1's only neighbours are 2_1, 1_0 and 1_2, all filled, so no path
        // reaches it.
        host.tap(cell(host, "0_1"));
        assertTrue(game.showLine);
        assertEquals(128, cell(host, "13_4").getValue());
        assertEquals(0, cell(host, "0_1").getValue());

        // the 2 joins three 2s at 5_2: 8 there, 4 x 2 points; the 8 joins three 8s: 32, 4 x 8 points more
        move(host, "11_4", "5_2");
        assertTrue(host.runUntil(() -> "140".equals(game.scoreValueLabel.getText().toString()), 5000));
        assertEquals(0, cell(host, "11_4").getValue());
        assertEquals(0, cell(host, "3_2").getValue() + cell(host, "7_2").getValue() + cell(host, "4_1").getValue());
        assertEquals(32, cell(host, "4_3").getValue() + cell(host, "6_3").getValue() + cell(host, "8_3").getValue()
                + cell(host, "5_2").getValue());
        // Eleven filled cells become five: a move that merges drops no next numbers.
        assertEquals(5, filled(host));
        assertEquals(140, PreferenceManager.getScore());
        assertEquals(140, PreferenceManager.getBestScore());

        // no group: the 128 travels to 15_0 and four next cells drop onto empty cells
        move(host, "13_4", "15_0");
        assertEquals(128, cell(host, "15_0").getValue());
        // Five filled plus the four next numbers that drop gives nine.
        assertEquals(9, filled(host));
        assertEquals("140", game.scoreValueLabel.getText().toString());

        // five cells left after a move: four of them take the four next numbers shown, one stays empty
        board = lastMoveBoard();
        put(board, 0, "15_4");
        continueGame(board, 500);
        GameHost<Classic_Playing> fiveLeft = startGame();
        int[] shown = nextCells(fiveLeft);
        move(fiveLeft, "5_2", "7_2");
        assertEquals(39, filled(fiveLeft));
        // The move keeps the board's sum and no group forms, so the total grows by exactly the
        // next numbers shown.
        assertEquals(sum(board) + sum(shown), sum(values(fiveLeft)));

        // four cells left: the next 1, 1, 1, 1 fill them and complete two groups of four 1s at once (into 4 at 1_0
        // and at 12_3); both groups score: 500 + 1 x 4 + 1 x 4
        board = fullBoard();
        put(board, 0, "3_0", "0_1", "13_4", "15_4");
        put(board, 1, "2_1", "4_1", "12_3", "14_3");
        put(board, 128, "1_0");
        continueGame(board, 500);
        JSONObject saved = new JSONObject(PreferenceManager.getSavedBoard());
        // NextCell is rewritten after continueGame so the four drops are known 1s; the rest of the
        // save is kept.
        saved.put("NextCell", new JSONArray(new int[] {1, 1, 1, 1, 4, 8, 1, 2, 4}));
        PreferenceManager.setSavedBoard(saved.toString());
        GameHost<Classic_Playing> twoGroups = startGame();
        move(twoGroups, "1_0", "0_1");
        assertTrue(twoGroups.runUntil(() -> "508".equals(twoGroups.activity.game.scoreValueLabel.getText().toString()), 5000));
        // Each group of four 1s becomes one 4, four times the value, like the 2s and 8s in the
        // first game.
        assertEquals(4, cell(twoGroups, "1_0").getValue());
        assertEquals(4, cell(twoGroups, "12_3").getValue());
        assertEquals(508, PreferenceManager.getScore());
    }

    @Test
    public void mergesAboveFiveHundredTwelvePayTwoCoinsWhichFlyToTheCoinIcon() throws Exception {
        int[] board = new int[40];
        put(board, 256, "3_2", "7_2", "4_1", "0_3");
        put(board, 64, "11_2", "15_2", "12_1", "0_1");
        put(board, 256, "12_3", "14_3", "15_4");
        continueGame(board, 0);
        GameHost<Classic_Playing> host = startGame();
        CellConnectScreen game = host.activity.game;
        // the user's four 256s make 1024; then four 64s make a 256 that completes four 256s: 1024 again
        for (String[] merge : new String[][] {{"0_3", "5_2"}, {"0_1", "13_2"}}) {
            host.tap(cell(host, merge[0]));
            host.tap(cell(host, merge[1]));
            assertTrue("the coin shows on the merged cell", host.runUntil(game.coinIconThree::isVisible, 10000));
            // Comparing with coinIconOne's position checks that the flight ended on the counter
            // icon, not only that the coin was hidden.
            assertTrue("the coin flies to the coin icon", host.runUntil(() -> !game.coinIconThree.isVisible()
                    && game.coinIconThree.getX() == game.coinIconOne.getX() && game.coinIconThree.getY() == game.coinIconOne.getY(), 5000));
            assertTrue(host.runUntil(() -> game.canTouch, 15000));
        }
        // Two merges past 512 at two coins each give 4.
        assertEquals(4, PreferenceManager.getCoins());
    }

    /** The dialog last opened, once it shows this text. */
    static Dialog dialogSaying(GameHost<?> host, int textId, String text) {
        assertTrue("no dialog says: " + text, host.runUntil(() -> {
            // Only the latest dialog is checked, so an older dialog with the same text stops
            // counting once another one opens.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && text.equals(((TextView) dialog.findViewById(textId)).getText().toString());
        }, 10000));
        return ShadowDialog.getLatestDialog();
    }

    /** Reads a tutorial text and presses its button. */
    static void next(GameHost<Classic_Playing> host, String text) {
        // R.id.txtmsgcongrase is the tutorial dialog's text; clicking its OK and running 300 lets
        // the next lesson start.
        dialogSaying(host, R.id.txtmsgcongrase, text).findViewById(R.id.btn_ok).performClick();
        host.run(300);
    }

    @Test
    public void theFirstGameIsTheTutorialThenNormalGamesFollow() throws Exception {
        GameHost<Classic_Playing> host = startGame();
        // With no saved game and the Tutorial flag at its default of true, the first start runs
        // the tutorial.
        next(host, "Let's learn how the game work.");
        // Each lesson is a fixed tap pair or swipe on the tutorial board, followed by the dialog
        // that names the next lesson.
        host.tap(cell(host, "9_4"));
        host.run(300);
        host.tap(cell(host, "5_0"));
        next(host, "Connect at least 4 cell with the same number.");
        assertEquals(4, cell(host, "5_0").getValue());
        host.tap(cell(host, "15_2"));
        host.run(300);
        host.tap(cell(host, "3_4"));
        next(host, "Move cell with swipe also.");
        assertEquals(8, cell(host, "3_4").getValue());
        host.swipe(cell(host, "3_4"), cell(host, "10_1"));
        next(host, "The Path is blocked by other cell.");
        assertEquals(8, cell(host, "10_1").getValue());
        host.swipe(cell(host, "7_2"), cell(host, "14_1"));
        // the next hint comes from the game's timer, whose steps change the board only in a frame: none while none runs
        Thread.sleep(2500);
        assertFalse(host.activity.game.handTarget.isVisible());
        next(host, "Connect at least 4 cell with swipe also.");
        assertEquals(0, cell(host, "14_1").getValue());
        host.swipe(cell(host, "15_0"), cell(host, "12_1"));
        // The last lesson's dialog is tutorialDialog, whose OK ends the tutorial and stores
        // Tutorial false.
        assertTrue(host.runUntil(() -> host.activity.tutorialDialog != null && host.activity.tutorialDialog.isShowing(), 10000));
        host.activity.tutorialDialog.findViewById(R.id.btn_ok).performClick();
        host.run(300);
        assertFalse(PreferenceManager.isTutorial());

        // a normal game: a few random numbers, and taps move them
        int filled = filled(host);
        assertTrue(filled == 5 || filled == 2); // five random numbers, or two where four of them merged
        GameCell from = null;
        for (GameCell[] row : host.activity.game.cells) {
            for (GameCell cell : row) {
                // Picks the first filled cell, in row-major order, whose cell two half-rows up
                // exists and is empty, so the move is a single step.
                if (from == null && cell.getValue() != 0 && cell.getAbove() != null && cell.getAbove().getValue() == 0) {
                    from = cell;
                }
            }
        }
        // the four next numbers drop; a group they complete merges, which keeps the sum of the board
        int sum = sum(values(host)) + sum(nextCells(host));
        move(host, from.getName(), from.getAbove().getName());
        assertEquals(sum, sum(values(host)));
    }

    /** Waits until the activity starts one of this type, and starts it. */
    static <A extends Activity> A opened(GameHost<?> host, Activity from, Class<A> type) {
        // A one-element array, because the lambda can only capture an effectively final local.
        Intent[] started = new Intent[1];
        assertTrue(type.getSimpleName() + " never opened", host.runUntil(() -> {
            // getNextStartedActivity removes the intent it returns, so started intents of other
            // types are dropped while polling.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        }, 10000));
        // The matched intent is replayed into a real instance so that its views can be clicked.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static void click(GameHost<?> host, View view) {
        view.performClick();
        // Running 600 after the click lets the work the click posts take effect.
        host.run(600);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void powerButtonClearsCellsForTwentyFiveCoins() throws Exception {
        int[] board = fullBoard();
        // Indices 16 to 39 are emptied, leaving 16 filled cells in the first four rows of the
        // save.
        Arrays.fill(board, 16, 40, 0);
        continueGame(board, 0);
        PreferenceManager.setCoins(30);
        GameHost<Classic_Playing> host = startGame();
        host.tap(host.activity.game.powerButton);
        assertTrue(host.runUntil(() -> host.activity.clearCellDialog != null && host.activity.clearCellDialog.isShowing(), 3000));
        assertEquals("30", ((TextView) host.activity.clearCellDialog.findViewById(R.id.txtcoinclr)).getText().toString());
        click(host, host.activity.clearCellDialog.findViewById(R.id.ivcoinvideo));
        // Clearing costs 25 of the 30 coins, and the 16 filled cells drop to 11.
        assertEquals(5, PreferenceManager.getCoins());
        assertFalse(host.activity.clearCellDialog.isShowing());
        assertTrue(host.runUntil(() -> filled(host) == 11 && host.activity.game.canTouch, 8000));

        // 11 cells still filled: the button opens the dialog again, but 5 coins are not enough
        host.tap(host.activity.game.powerButton);
        assertTrue(host.runUntil(() -> host.activity.clearCellDialog.isShowing(), 3000));
        // This press needs 25 coins but only 5 are left, so the shortage dialog opens and neither
        // the coins nor the cells change.
        host.activity.clearCellDialog.findViewById(R.id.ivcoinvideo).performClick();
        click(host, dialogSaying(host, R.id.txtmsgdialog,
                "You Don't Have Enough Coins !!Buy Now or Collect Free Coins Reward..!").findViewById(R.id.ivclosedialog));
        assertEquals(5, PreferenceManager.getCoins());
        assertEquals(11, filled(host));
    }

    @Test
    public void undoTakesTheLastMoveBack() throws Exception {
        int[] board = new int[40];
        put(board, 128, "13_4");
        put(board, 16, "3_2");
        put(board, 32, "15_2");
        continueGame(board, 0);
        GameHost<Classic_Playing> host = startGame();
        CellConnectScreen game = host.activity.game;
        // Nothing can be undone before a move in this game.
        assertFalse(game.undoAvailable);
        move(host, "13_4", "15_0");
        // Three cells plus four dropped next numbers make seven.
        assertEquals(7, filled(host));
        assertTrue(game.undoAvailable);
        host.tap(cell(host, "15_2")); // a tap after the move: undo still takes back the move
        host.tap(game.undoButton);
        assertTrue(host.runUntil(() -> !game.undoAvailable, 3000));
        // Undo empties the dropped cells and moves the 128 back, restoring the starting board
        // exactly.
        assertArrayEquals(board, values(host));
    }

    @Test
    public void reviveOnceAGame() throws Exception {
        // The lobby has to exist first: the power-ups dialog is its dialog, and the result screen
        // is awaited on it.
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        int[] board = lastMoveBoard();
        continueGame(board, 120);
        PreferenceManager.setReviveAvailable(true);
        GameHost<Classic_Playing> host = startGame();
        move(host, "5_2", "7_2");
        // With revive available, filling the board shows the power-ups dialog instead of ending
        // the game.
        dialogSaying(host, R.id.txtnotice, "Try these power-Ups");

        // no coins: clearing cells is refused
        click(host, lobby.dialog.findViewById(R.id.ivclearcells));
        Dialog noCoins = dialogSaying(host, R.id.txtmsgdialog, "You Don't Have Enough Chips !!");
        click(host, noCoins.findViewById(R.id.ivclosedialog));
        assertEquals(0, PreferenceManager.getCoins());

        // undo: the filled cells are emptied, the number goes back
        click(host, lobby.dialog.findViewById(R.id.ivundo));
        assertFalse(lobby.dialog.isShowing());
        assertArrayEquals(board, values(host));

        // the same move fills the board again: no second revive, the result screen opens
        move(host, "5_2", "7_2");
        // opened watches the lobby, so the result screen is expected to be started from there, not
        // from the game.
        opened(host, lobby, GameoverClassic.class);
    }

    @Test
    public void reviveClearsCellsForCoinsOrGivesUp() throws Exception {
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        continueGame(lastMoveBoard(), 120);
        PreferenceManager.setReviveAvailable(true);
        PreferenceManager.setCoins(30);
        GameHost<Classic_Playing> host = startGame();
        move(host, "5_2", "7_2");
        click(host, dialogSaying(host, R.id.txtnotice, "Try these power-Ups").findViewById(R.id.ivclearcells));
        // 25 of the 30 coins are spent and five of the 40 cells are emptied, leaving 35 filled.
        assertEquals(5, PreferenceManager.getCoins());
        assertFalse(lobby.dialog.isShowing());
        assertTrue(host.runUntil(() -> filled(host) == 35 && host.activity.game.canTouch, 8000));

        // another game ends; giving up closes it, clears its save and opens the result screen
        continueGame(lastMoveBoard(), 120);
        PreferenceManager.setReviveAvailable(true);
        GameHost<Classic_Playing> next = startGame();
        move(next, "5_2", "7_2");
        click(next, dialogSaying(next, R.id.txtnotice, "Try these power-Ups").findViewById(R.id.ivgiveup));
        opened(next, lobby, GameoverClassic.class);
        assertTrue(next.activity.isFinishing());
        // Giving up empties the saved board, so this game cannot be continued.
        assertEquals("", PreferenceManager.getSavedBoard());
    }

    @Test
    public void resultScreenShowsTheGameAndLeadsHomeOrToANewGame() throws Exception {
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        continueGame(lastMoveBoard(), 120);
        PreferenceManager.setBestScore(500);
        PreferenceManager.setCoins(7);
        GameHost<Classic_Playing> host = startGame();
        move(host, "5_2", "7_2");
        GameoverClassic result = opened(host, lobby, GameoverClassic.class);
        assertEquals("SCORE", text(result, R.id.txtScoretext));
        // The score text is padded with a space on each side.
        assertEquals(" 120 ", text(result, R.id.txtscore));
        assertEquals("500", text(result, R.id.txtHSgo));
        // The result screen shows the stored best score and coin count, not values computed from
        // this game.
        assertEquals("7", text(result, R.id.txtcoingo));

        click(host, result.findViewById(R.id.ivsharebtn));
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me on World's First Classic Cell Connect"));
        // Without an active network, the second share shows the no-network dialog instead of
        // sending an intent.
        shadowOf((ConnectivityManager) result.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(host, result.findViewById(R.id.ivsharebtn));
        click(host, dialogSaying(host, R.id.txtmsgdialog, "No network is available.Please check your network connection.")
                .findViewById(R.id.ivclosedialog));

        click(host, result.findViewById(R.id.ivhomebtn));
        assertTrue(result.isFinishing());
        assertTrue(host.activity.isFinishing());

        // the next game ends too; replay starts a new one in the same game screen
        continueGame(lastMoveBoard(), 120);
        host = startGame();
        move(host, "5_2", "7_2");
        result = opened(host, lobby, GameoverClassic.class);
        // Replay reuses the game activity, which stays open while its score and saved score go
        // back to 0, a fresh board is dealt and revive becomes available again.
        click(host, result.findViewById(R.id.ivreplay));
        assertTrue(result.isFinishing());
        assertFalse(host.activity.isFinishing());
        assertEquals("0", host.activity.game.scoreValueLabel.getText().toString());
        assertEquals(0, PreferenceManager.getSavedScore());
        // Five random numbers, or two when four of them formed a group, as in the tutorial test.
        assertTrue(filled(host) == 5 || filled(host) == 2);
        assertTrue(PreferenceManager.isReviveAvailable());
    }

    @Test
    public void aLeftGameContinuesWhereItWas() throws Exception {
        int[] board = new int[40];
        put(board, 2, "3_2", "7_2", "4_1", "11_4");
        put(board, 128, "13_4");
        continueGame(board, 40);
        GameHost<Classic_Playing> host = startGame();
        // From 40, four 2s make an 8 for 8 points, giving 48; the 128 move forms no group.
        move(host, "11_4", "5_2");
        move(host, "13_4", "15_0");
        int[] played = values(host);
        int[] next = nextCells(host);
        assertEquals("48", host.activity.game.scoreValueLabel.getText().toString());
        assertEquals(48, PreferenceManager.getScore());

        leave(host);
        // leave keeps the save, so asking to resume restores the board, the next numbers and the
        // score.
        PreferenceManager.setResumeGame(true);
        host = startGame();
        assertArrayEquals(played, values(host));
        assertArrayEquals(next, nextCells(host));
        assertEquals("48", host.activity.game.scoreValueLabel.getText().toString());

        // a continued game whose first step clears cells keeps its score
        board = fullBoard();
        Arrays.fill(board, 16, 40, 0);
        continueGame(board, 76);
        PreferenceManager.setCoins(25);
        GameHost<Classic_Playing> cleared = startGame();
        cleared.tap(cleared.activity.game.powerButton);
        // The dialog's coin text is awaited as "25" before the whole amount is paid.
        click(cleared, dialogSaying(cleared, R.id.txtcoinclr, "25").findViewById(R.id.ivcoinvideo));
        assertTrue(cleared.runUntil(() -> filled(cleared) == 11 && cleared.activity.game.canTouch, 8000));
        leave(cleared);
        PreferenceManager.setResumeGame(true);
        host = startGame();
        assertEquals("76", host.activity.game.scoreValueLabel.getText().toString());

        // a new game starts at 0, also in the score the result screen shows
        leave(host);
        // Without setResumeGame(true), the start is a new game and the stored score resets as
        // well.
        assertEquals("0", startGame().activity.game.scoreValueLabel.getText().toString());
        assertEquals(0, PreferenceManager.getScore());
    }

    static void leave(GameHost<Classic_Playing> host) {
        // Back opens BackToLobby as its own activity, started from the game; its yes button closes
        // the game.
        host.activity.onBackPressed();
        click(host, opened(host, host.activity, BackToLobby.class).findViewById(R.id.ivyes));
        assertTrue(host.activity.isFinishing());
    }

    static int[] nextCells(GameHost<Classic_Playing> host) throws Exception {
        // next is private in CellConnectScreen, so it is read by reflection; renaming it or
        // changing its type breaks this helper.
        Field field = CellConnectScreen.class.getDeclaredField("next");
        field.setAccessible(true);
        GameCell[] next = (GameCell[]) field.get(host.activity.game);
        int[] values = new int[next.length];
        for (int i = 0; i < next.length; i++) {
            values[i] = next[i].getValue();
        }
        return values;
    }

    @Test
    public void theBackIconAsksBeforeLeaving() throws Exception {
        Dashboard lobby = Robolectric.buildActivity(Dashboard.class).setup().get();
        int[] board = new int[40];
        put(board, 128, "13_4");
        continueGame(board, 0);
        GameHost<Classic_Playing> host = startGame();
        host.tap(host.activity.game.backButton);
        // Answering no keeps the game open and playable.
        click(host, opened(host, lobby, BackToLobby.class).findViewById(R.id.ivno));
        assertFalse(host.activity.isFinishing());
        move(host, "13_4", "15_0");
        assertEquals(128, cell(host, "15_0").getValue());

        host.tap(host.activity.game.backButton);
        BackToLobby leave = opened(host, lobby, BackToLobby.class);
        click(host, leave.findViewById(R.id.ivyes));
        assertTrue(leave.isFinishing());
        assertTrue(host.activity.isFinishing());
        assertFalse(lobby.isFinishing());
        // Leaving saves the board, and its Data array matches the current cells in the same save
        // order.
        assertEquals(new JSONArray(values(host)).toString(),
                new JSONObject(PreferenceManager.getSavedBoard()).getJSONArray("Data").toString());
    }
}
