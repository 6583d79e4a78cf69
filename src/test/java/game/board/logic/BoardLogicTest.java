/*
 * Checks three pieces of the board logic with plain JUnit: the path finder's route around blocked
 * cells, BestMove's record of the top candidate, and the Universal Tween Engine driving a GameCell
 * through ImageAccessor. BestMove keeps its best candidate in static state until clear() is
 * called, so each check of it starts with clear(). The tween check advances time by hand with
 * TweenManager.update, so no render loop is needed.
 */
package game.board.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welritia.cellconnect.accessor.ImageAccessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BoardLogicTest {

    /** The path the screens take from (1,0) to (5,0) in the 16 x 5 half-row grid, reversed as they reverse it. */
    private static ArrayList<int[]> path(int[]... blocked) {
        PathFinder.init();
        ArrayList<int[]> path = PathFinder.findPath(0, 16, 5, 1, 0, 5, 0, new ArrayList<>(Arrays.asList(blocked)));
        Collections.reverse(path);
        return path;
    }

    @Test
    public void pathGoesAroundBlockedCellsAndIsNoneWhenTheEndIsWalledIn() {
        // With only (3,0) blocked, the route bends through row 1 and back. It has three cells: the
        // start (1,0) is not in it, and it ends on the end cell (5,0).
        ArrayList<int[]> path = path(new int[]{3, 0});
        assertEquals(3, path.size());
        assertArrayEquals(new int[]{2, 1}, path.get(0));
        assertArrayEquals(new int[]{4, 1}, path.get(1));
        assertArrayEquals(new int[]{5, 0}, path.get(2));

        // The four blocked cells are the ones around (5,0) in this layout: the same row two
        // columns off, and the next row one column off. No route reaches the end, so the result is
        // an empty list rather than null.
        assertTrue(path(new int[]{3, 0}, new int[]{7, 0}, new int[]{4, 1}, new int[]{6, 1}).isEmpty());
    }

    @Test
    public void bestMoveIsTheHighestScoringCandidateSinceTheLastClear() {
        // The six cells serve only as identities for assertSame, so their positions do not matter
        // here.
        GameCell[] cells = new GameCell[6];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new GameCell(new TextureRegion(), i, 0, i, 0);
        }
        // BestMove state is static and outlives each instance, so it is cleared before each group
        // of candidates.
        BestMove.clear();
        new BestMove(cells[0], cells[1], 4, 12);
        new BestMove(cells[2], cells[3], 8, 40);
        // This ties the (8, 40) candidate on the third argument but loses on the fourth, so 40
        // beats 24 and the pair cells[2]/cells[3] stays best.
        new BestMove(cells[4], cells[5], 8, 24);
        assertSame(cells[2], BestMove.getBestSource());
        assertSame(cells[3], BestMove.getBestDestination());

        // After a clear, the earlier 40 is gone, so a lone low candidate (2, 6) becomes the best.
        BestMove.clear();
        new BestMove(cells[4], cells[5], 2, 6);
        assertSame(cells[4], BestMove.getBestSource());
    }

    @Test
    public void tweensThroughImageAccessorMoveScaleAndFadeACell() {
        // Tween looks up accessors through superclasses, so registering on Image also covers
        // GameCell.
        Tween.registerAccessor(Image.class, new ImageAccessor());
        TweenManager manager = new TweenManager();
        GameCell cell = new GameCell(new TextureRegion(), 3, 0, 1, 0);
        Tween.to(cell, 200, 1f).target(100f, 50f).start(manager);
        Tween.to(cell, 1, 1f).target(2f).start(manager);
        // Tween.from starts at the target 0 and runs back to the cell's current alpha, which ends
        // at 1.
        Tween.from(cell, 300, 1f).target(0f).start(manager);

        // The tween's default ease is quadratic in-out, which is exactly half way at t = 0.5. That
        // gives x 50 of 100, y 25 of 50, scale 1.5 between 1 and 2, and alpha 0.5.
        manager.update(0.5f);
        assertEquals(50f, cell.getX(), 0.01f);
        assertEquals(25f, cell.getY(), 0.01f);
        assertEquals(1.5f, cell.getScaleX(), 0.01f);
        assertEquals(1.5f, cell.getScaleY(), 0.01f);
        assertEquals(0.5f, cell.getColor().a, 0.01f);

        // A second half second completes all three one-second tweens, so each property sits at its
        // end value.
        manager.update(0.5f);
        assertEquals(100f, cell.getX(), 0.01f);
        assertEquals(50f, cell.getY(), 0.01f);
        assertEquals(2f, cell.getScaleX(), 0.01f);
        assertEquals(1f, cell.getColor().a, 0.01f);
    }
}
