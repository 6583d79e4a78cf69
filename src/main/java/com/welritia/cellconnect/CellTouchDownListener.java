/*
 * Handles the first step of the same guided sequence. A tap on this cell while board.levelMode[0]
 * is 3 makes it the source and centres the selection and highlight images on it. The tap also
 * places the hidden hand cursor beside cell 3_4, schedules a ShowDialogTask 200 ms later and
 * records the blocked positions. Drag and release events go straight to InputListener.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.logic.GameCell;

class CellTouchDownListener extends InputListener {
    CellConnectScreen board;
    private String cellKey;

    CellTouchDownListener(CellConnectScreen screen, String key) {
        this.board = screen;
        this.cellKey = key;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // Touches within 300 ms of the last accepted one are dropped without updating the
        // timestamp. True is still returned, so this listener keeps receiving the pointer's later
        // events.
        if (SystemClock.elapsedRealtime() - board.lastClickTime <= 300L) {
            return true;
        }

        if (board.levelMode[0] == 3) {
            board.soundManager.playButtonClick();
            board.levelMode[0] = 4;

            // The chained assignment stores the same row in firstRow and selectedRow.
            board.firstRow = board.selectedRow = board.findCell(cellKey).getRow();
            board.firstCol = board.selectedCol = board.findCell(cellKey).getColumn();
            board.selectedCell = board.findCell(cellKey);

            float imageX = (board.selectedCell.getX() + (board.selectedCell.getWidth() / 2)) - (board.selectionImage.getWidth() / 2);
            float imageY = (board.selectedCell.getY() + (board.selectedCell.getHeight() / 2)) - (board.selectionImage.getHeight() / 2);
            // The cell value must appear in powersOfTwo; otherwise indexOf gives -1 and the
            // numberSprites read throws.
            int highlightIndex = CellConnectScreen.powersOfTwo.indexOf(board.selectedCell.getValue());

            board.selectionImage.setDrawable(CellConnectScreen.numberSprites[highlightIndex]);
            board.selectionImage.setPosition(imageX, imageY);
            board.highlightImage.setPosition(imageX, imageY);
            board.hintCellA = board.findCell(cellKey);
            // Drag centre is the midpoint of the highlight image that was just moved over the
            // cell.
            board.dragCenterX = (board.highlightImage.getX() + (board.highlightImage.getWidth() / 2));
            board.dragCenterY = (board.highlightImage.getY() + (board.highlightImage.getHeight() / 2));
            board.touchedActor = board.findCell(cellKey);

            // glow cell
            board.glowImage.setPosition(board.findCell(cellKey).getX(), board.findCell(cellKey).getY());
            board.glowCurrent = board.glowImage;
            board.isPressed = true;
            board.glowImage.setVisible(false);
            board.pulseTouchedCell();

            // Places the cursor right of and below the origin of cell 3_4. For a 100 by 100 cell
            // that is 50 + 20 = 70 units in each direction. The cursor is then kept hidden.
            board.handCursor.setPosition(board.findCell("3_4").getX() + ((board.findCell("3_4").getWidth() / 2) + (board.findCell("3_4").getWidth() / 5)),
                    (board.findCell("3_4").getY()) - ((board.findCell("3_4").getHeight() / 2) + (board.findCell("3_4").getHeight() / 5)));
            board.handCursor.setVisible(false);
            // Cancels any pending timer first, so only the newly scheduled task stays outstanding.
            if(board.actionTimer!=null)
                board.actionTimer.cancel();

            board.actionTimer = new RenderThreadTimer();

            // Runs 200 ms after the tap and hands this listener to the task.
            board.actionTimer.schedule(new ShowDialogTask(this),200);
            board.freeCellCoords = new ArrayList<int[]>();

            // Collect every blocked position: occupied cells other than the selected one, and keys without a cell.
            for (int i = 0; i < 16; i++) {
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
        // Recorded for every accepted tap, even outside step 3.
        board.lastClickTime = SystemClock.elapsedRealtime();


        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
