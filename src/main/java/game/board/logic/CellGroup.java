package game.board.logic;

import java.util.ArrayList;

/** A group of cells of one value and the blank cells next to it. */
public class CellGroup {

    private final ArrayList<GameCell> cells, blankCells;

    public CellGroup(ArrayList<GameCell> cells, ArrayList<GameCell> blankCells, int index) {
        this.cells = cells;
        this.blankCells = blankCells;
    }

    /** The group's value. */
    public int getValue() {
        // Assumes a non-empty group whose cells all share one value, so the first cell stands for
        // all.
        return cells.get(0).getValue();
    }

    public ArrayList<GameCell> getBlankCells() {
        return blankCells;
    }
}
