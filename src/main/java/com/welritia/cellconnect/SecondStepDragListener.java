/*
 * Drives the drag stage of the tutorial for one cell. At step 3, once the second step is shown,
 * touchDown takes this cell as the move's start, centres the drag image and highlight on it,
 * starts the pulse, builds the blocked positions and moves the tutorial to step 4. touchDragged
 * snaps the drag image onto an empty cell under the finger. touchUp finishes the move only on
 * release over cell 3_4 after an empty cell was hovered, with the same steps as CellPressListener.
 */
package com.welritia.cellconnect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class SecondStepDragListener extends InputListener {

    final CellConnectGameScreen screen;

    final String cellKey;

    SecondStepDragListener(CellConnectGameScreen screen, String cellKey) {
        this.screen = screen;
        this.cellKey = cellKey;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Both conditions are required; otherwise the touch is still claimed but changes nothing.
        if (this.screen.tutorialStep[0] == 3 && this.screen.secondStepShown) {
            this.screen.tutorialStep[0] = 4;
            this.screen.soundManager.playButtonClick();
            this.screen.startRow = this.screen.findCell(this.cellKey).getRow();
            this.screen.selectedRow = this.screen.startRow;
            this.screen.startColumn = this.screen.findCell(this.cellKey).getColumn();
            this.screen.selectedColumn = this.screen.startColumn;
            this.screen.selectedCell = this.screen.findCell(this.cellKey);
            this.screen.hintFromCell = this.screen.selectedCell;
            // Centres the drag image on the selected cell. E.g. a cell at x 200, width 100, with a
            // drag image 60 wide, gives posX 200 + 50 - 30 = 220.
            float posX = (this.screen.selectedCell.getX() + (this.screen.selectedCell.getWidth() / 2.0f)) - (this.screen.dragCell.getWidth() / 2.0f);
            float posY = (this.screen.selectedCell.getY() + (this.screen.selectedCell.getHeight() / 2.0f)) - (this.screen.dragCell.getHeight() / 2.0f);
            // The cell's value must be in tileValues, because its position there indexes
            // cellSprites; indexOf gives -1 for a value not in the list.
            this.screen.dragCell.setDrawable(CellConnectGameScreen.cellSprites[CellConnectGameScreen.tileValues.indexOf(this.screen.selectedCell.getValue())]);
            this.screen.dragCell.setPosition(posX, posY);
            this.screen.dragHighlight.setPosition(posX, posY);
            // dragX and dragY hold the centre of the highlight, which was placed at the drag
            // image's corner.
            this.screen.dragX = this.screen.dragHighlight.getX() + (this.screen.dragHighlight.getWidth() / 2.0f);
            this.screen.dragY = this.screen.dragHighlight.getY() + (this.screen.dragHighlight.getHeight() / 2.0f);
            this.screen.activeCell = this.screen.findCell(this.cellKey);
            this.screen.pulseActive = true;
            this.screen.pulseActiveCell();
            // Rebuilt on each accepted touchDown. Keys take the form row_column. A key with no
            // cell is blocked, and so is any non-empty cell other than the selected one, so empty
            // cells and the start cell stay open. Rows 0 to 15 are tried.
            this.screen.blockedPositions = new ArrayList<>();
            for (int row = 0; row < 16; row++) {
                for (int column = 0; column < this.screen.gridColumns; column++) {
                    GameCell cell = this.screen.findCell(row + "_" + column);
                    if (cell == null) {
                        this.screen.blockedPositions.add(new int[]{row, column});
                    } else if (cell.getValue() != 0 && cell != this.screen.selectedCell) {
                        this.screen.blockedPositions.add(new int[]{cell.getRow(), cell.getColumn()});
                    }
                }
            }
        }
        // Returning true claims the touch, so drag and up events reach this listener even at other
        // steps.
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Adds the cell's position to the listener-local point so it can be compared with the
        // cells' getX/getY.
        float touchX = x + this.screen.findCell(this.cellKey).getX();
        float touchY = y + this.screen.findCell(this.cellKey).getY();
        if (this.screen.tutorialStep[0] == 4) {
            Logger.log(" in first cell drag view ----- >> ");
            for (int row = 0; row < this.screen.gridRows; row++) {
                for (int column = 0; column < this.screen.gridColumns; column++) {
                    float cellX = this.screen.cells[row][column].getX();
                    float cellY = this.screen.cells[row][column].getY();
                    // Edges count as inside, so a point on a shared border matches both cells. The
                    // loop does not stop early, so the later cell in the scan sets the final
                    // position.
                    if (cellX <= touchX && cellY <= touchY && this.screen.cells[row][column].getWidth() + cellX >= touchX && this.screen.cells[row][column].getHeight() + cellY >= touchY) {
                        Logger.log("In LOoop  if");
                        if (this.screen.cells[row][column].getValue() == 0) {
                            // Set only here and cleared only by a finished drop, so it stays true
                            // once any empty cell has been hovered.
                            this.screen.hoveringEmptyCell = true;
                            float posX = (cellX + (this.screen.cells[row][column].getWidth() / 2.0f)) - (this.screen.dragCell.getWidth() / 2.0f);
                            float posY = (cellY + (this.screen.cells[row][column].getHeight() / 2.0f)) - (this.screen.dragCell.getHeight() / 2.0f);
                            this.screen.dragCell.setPosition(posX, posY);
                            this.screen.dragCell.setVisible(true);
                        }
                    }
                }
            }
        }
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        float touchX = x + this.screen.findCell(this.cellKey).getX();
        float touchY = y + this.screen.findCell(this.cellKey).getY();
        // The drag image is hidden on every release, whether or not the move finishes.
        this.screen.dragCell.setVisible(false);
        // Only a release inside cell 3_4 can finish the move; its edges count as inside.
        if (this.screen.findCell("3_4").getX() <= touchX && this.screen.findCell("3_4").getY() <= touchY && this.screen.findCell("3_4").getWidth() + this.screen.findCell("3_4").getX() >= touchX && this.screen.findCell("3_4").getHeight() + this.screen.findCell("3_4").getY() >= touchY) {
            Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
            if (this.screen.tutorialStep[0] == 4 && this.screen.hoveringEmptyCell) {
                // The end cell is recorded before moveAlongPath runs, in the same order as the tap
                // path in CellPressListener.
                this.screen.tutorialStep[0] = 5;
                this.screen.nextLabel.setVisible(false);
                this.screen.endRow = this.screen.findCell("3_4").getRow();
                this.screen.endColumn = this.screen.findCell("3_4").getColumn();
                this.screen.tappedCell = this.screen.findCell("3_4");
                this.screen.dragCell.setVisible(false);
                this.screen.hoveringEmptyCell = false;
                this.screen.moveAlongPath();
                this.screen.clearActiveHighlight();
            }
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
