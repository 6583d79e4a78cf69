package game.board.logic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A cell of the board (or a "next" preview). It shows the atlas region named after its value. Row and column are
 * its place in the 16 x 5 half-row grid and make its name "row_column"; the path row and column are its place in
 * the screen's cell array.
 */
public class GameCell extends Image {

    /** The screens' atlas, set when they load it. */
    public static TextureAtlas atlas;

    private int value, row, column, pathRow, pathColumn;
    private boolean visited;
    private GameCell above, below, upperLeft, upperRight, lowerLeft, lowerRight;

    public GameCell(TextureRegion region) {
        super(region);
    }

    public GameCell(TextureRegion region, int row, int column, int pathRow, int pathColumn) {
        super(region);
        this.row = row;
        this.column = column;
        this.pathRow = pathRow;
        this.pathColumn = pathColumn;
        setName(row + "_" + column);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        setDrawable(new TextureRegionDrawable(atlas.findRegion("" + value)));
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getPathRow() {
        return pathRow;
    }

    public int getPathColumn() {
        return pathColumn;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    /** Two half-rows up, same column. */
    public GameCell getAbove() {
        return above;
    }

    public void setAbove(GameCell cell) {
        above = cell;
    }

    /** Two half-rows down, same column. */
    public GameCell getBelow() {
        return below;
    }

    public void setBelow(GameCell cell) {
        below = cell;
    }

    /** One half-row up, column to the left. */
    public GameCell getUpperLeft() {
        return upperLeft;
    }

    public void setUpperLeft(GameCell cell) {
        upperLeft = cell;
    }

    /** One half-row up, column to the right. */
    public GameCell getUpperRight() {
        return upperRight;
    }

    public void setUpperRight(GameCell cell) {
        upperRight = cell;
    }

    /** One half-row down, column to the left. */
    public GameCell getLowerLeft() {
        return lowerLeft;
    }

    public void setLowerLeft(GameCell cell) {
        lowerLeft = cell;
    }

    /** One half-row down, column to the right. */
    public GameCell getLowerRight() {
        return lowerRight;
    }

    public void setLowerRight(GameCell cell) {
        lowerRight = cell;
    }
}
