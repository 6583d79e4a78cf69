/*
 * Handles the last two steps of the guided sequence on one cell. A tap while board.levelMode[0] is
 * 8 makes this cell the source, centres the selection images on it, records the blocked positions
 * and moves to step 9. In step 9, dragging moves the selection marker over empty cells and sets
 * isDragging. Releasing inside cell 14_1 after such a drag sets the target, runs findPath and
 * moves to step 10. All shared state lives on CellConnectScreen.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.logic.GameCell;
import game.board.logic.Logger;

class CellTouchUpListener extends InputListener {
    private CellConnectScreen board;
    private String cellKey;

    CellTouchUpListener(CellConnectScreen screen, String key) {
        this.board = screen;
        this.cellKey = key;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // A touch within 300 ms of the last accepted one is ignored, and the timestamp is left
        // unchanged. Returning true keeps the pointer's later events coming here.
        if (SystemClock.elapsedRealtime() - board.lastClickTime <= 300L) {
            return true;
        }
        if (board.levelMode[0] == 8) {
            board.soundManager.playButtonClick();
            board.levelMode[0] = 9;
            Logger.log("touch down Called ============= >>>> 11111");
            // The source position goes into both firstRow/firstCol and selectedRow/selectedCol.
            board.firstRow = board.selectedRow = board.findCell(cellKey).getRow();
            board.firstCol = board.selectedCol = board.findCell(cellKey).getColumn();
            // hintCellA is set here and again below, both times to this cell. touchUp and
            // touchDragged use it as the origin for local touch points.
            board.hintCellA = board.selectedCell = board.findCell(cellKey);

            float imageX = (board.selectedCell.getX() + (board.selectedCell.getWidth() / 2)) - (board.selectionImage.getWidth() / 2);
            float imageY = (board.selectedCell.getY() + (board.selectedCell.getHeight() / 2)) - (board.selectionImage.getHeight() / 2);
            // The cell value must appear in powersOfTwo; otherwise indexOf gives -1 and the
            // numberSprites read throws.
            int highlightIndex = CellConnectScreen.powersOfTwo.indexOf(board.selectedCell.getValue());

            board.selectionImage.setDrawable(CellConnectScreen.numberSprites[highlightIndex]);
            board.selectionImage.setPosition(imageX, imageY);
            board.highlightImage.setPosition(imageX, imageY);
            board.hintCellA = board.findCell(cellKey);
            // Midpoint of the highlight image that was just centred on the cell.
            board.dragCenterX = (board.highlightImage.getX() + (board.highlightImage.getWidth() / 2));
            board.dragCenterY = (board.highlightImage.getY() + (board.highlightImage.getHeight() / 2));
            board.touchedActor = board.findCell(cellKey);
            // glow cell

            board.glowImage.setPosition(board.findCell(cellKey).getX(), board.findCell(cellKey).getY());

            board.glowCurrent = board.glowImage;

            board.isPressed = true;
            board.glowImage.setVisible(false);
            board.pulseTouchedCell();

            // Rebuilt on each selection so entries from an earlier one do not carry over.
            board.freeCellCoords = new ArrayList<int[]>();

            // Collect every blocked position: occupied cells other than the selected one, and keys without a cell.
            for (int i = 0; i < 16; i++) {
                // Rows 0 to 15 are crossed with every column, so with 5 columns 80 keys are
                // checked.
                for (int j = 0; j < board.columnCount; j++) {
                    String key = i + "_" + j;

                    GameCell actor = board.findCell(key);
                    if (actor != null) {
                        if (actor.getValue() != 0 && actor != board.selectedCell) {
                            int[] cell = new int[] {actor.getRow(), actor.getColumn()};

                            board.freeCellCoords.add(cell);
                        }
                    } else {
                        int[] cell = new int[] {i, j};

                        board.freeCellCoords.add(cell);
                    }
                }
            }
        }
        // Recorded for every accepted tap, even outside step 8.
        board.lastClickTime = SystemClock.elapsedRealtime();


        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Local release point plus the position of hintCellA gives board coordinates. hintCellA
        // must already be set, as the step-8 tap does.
        float touchX = board.hintCellA.getX() + x;
        float touchY = board.hintCellA.getY() + y;

        Logger.log(">>>>>>>>> touch up called =====================>>>  11111");

        // Hidden on every release, whatever the step.
        board.selectionImage.setVisible(false);

        // Inclusive bounds test against cell 14_1. The step advances only if the counter is 9 and
        // a drag over an empty cell set isDragging; otherwise nothing changes.
        if (board.findCell("14_1").getX() <= touchX
                && board.findCell("14_1").getY() <= touchY
                && board.findCell("14_1").getWidth() + board.findCell("14_1").getX() >= touchX
                && board.findCell("14_1").getHeight() + board.findCell("14_1").getY() >= touchY) {
            Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
            if (board.levelMode[0] == 9 && board.isDragging) {
                board.levelMode[0] = 10;
                board.nextTitle.setVisible(false);
                board.selectedRow = board.findCell("14_1").getRow();
                board.selectedCol = board.findCell("14_1").getColumn();
                board.targetCell = board.findCell("14_1");
                board.selectionImage.setVisible(false);
                // Cleared so a later drag must set it again.
                board.isDragging = false;
                board.findPath();
                board.clearSelection();
            }
        }

        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float screenX, float screenY, int pointer) {

        Logger.log("touch dragged Call == >> in 11111");

        // Converts the local drag point using hintCellA, the cell chosen in step 8.
        float touchX = board.hintCellA.getX() + screenX;
        float touchY = board.hintCellA.getY() + screenY;

        if (board.levelMode[0] == 9) {
            Logger.log(" in first cell drag view -----1111 >> ");
            // Full scan on each event. Inclusive edges mean a point on a shared border matches two
            // cells, and the later empty one in row-major order gets the marker.
            for (int i = 0; i < board.rowCount; i++) {
                for (int j = 0; j < board.columnCount; j++) {
                    float cellX = board.cells[i][j].getX();
                    float cellY = board.cells[i][j].getY();
                    if (cellX <= touchX && cellY <= touchY) {
                        if (board.cells[i][j].getWidth() + cellX >= touchX && board.cells[i][j].getHeight() + cellY >= touchY) {
                            Logger.log("In LOoop  if  1111");

                            // Only empty cells take the marker and set isDragging.
                            if (board.cells[i][j].getValue() == 0) {
                                board.isDragging = true;
                                float imageX = (cellX + (board.cells[i][j].getWidth() / 2))
                                        - (board.selectionImage.getWidth() / 2);
                                float imageY = (cellY + (board.cells[i][j].getHeight() / 2))
                                        - (board.selectionImage.getHeight() / 2);

                                board.selectionImage.setPosition(imageX, imageY);
                                board.selectionImage.setVisible(true);
                            }
                        }
                    }
                }
            }
        }
        super.touchDragged(event, screenX, screenY, pointer);
    }
}
