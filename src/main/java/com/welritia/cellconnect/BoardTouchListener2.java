/*
 * Handles touches on one board cell, identified by its key, and steps a selection through the
 * modes stored in board.levelMode[0]. touchDown on a cell in mode 10 switches to mode 11 and
 * records that cell as the start and as hintCellA. touchDragged then snaps the selection image
 * onto any empty cell under the pointer. touchUp over the cell keyed "12_1" switches to mode 12
 * and runs path finding. Pointer positions arrive relative to the listener's actor and are shifted
 * by hintCellA's position, so touchDown must run first to set that origin.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class BoardTouchListener2 extends InputListener {
   final CellConnectScreen board;
   final String cellKey;

   BoardTouchListener2(CellConnectScreen screen, String key) {
      this.board = screen;
      this.cellKey = key;
   }

   @Override
   public void touchDragged(InputEvent event, float x, float y, int pointer) {
      Logger.log("touch dragged Call == >> in 2222");
      // Board coordinates are the listener-local point plus hintCellA's position; for example, a
      // local (10, 5) over a hintCellA at (200, 300) becomes (210, 305).
      float touchX = this.board.hintCellA.getX() + x;
      float touchY = this.board.hintCellA.getY() + y;
      // Dragging only has an effect after touchDown has moved the mode from 10 to 11.
      if (this.board.levelMode[0] == 11) {
         Logger.log(" in first cell drag view -----2222 >> ");

         for(int row = 0; row < this.board.rowCount; ++row) {
            for(int col = 0; col < this.board.columnCount; ++col) {
               float cellX = this.board.cells[row][col].getX();
               float cellY = this.board.cells[row][col].getY();
               // The bounds test is inclusive on every edge, so a point on a shared border matches
               // both neighbours. The loop does not stop at a match, so the last matching cell
               // decides where the image ends up.
               if (cellX <= touchX && cellY <= touchY && cellX + this.board.cells[row][col].getWidth() >= touchX && cellY + this.board.cells[row][col].getHeight() >= touchY) {
                  Logger.log("In LOoop  if  2222");
                  // Only empty cells (value 0) move the image and set isDragging. Passing over a
                  // filled cell leaves the image at its previous spot.
                  if (this.board.cells[row][col].getValue() == 0) {
                     this.board.isDragging = true;
                     // Centres the image on the cell: a cell at x=100 with width 80 and an image
                     // 40 wide gives 100 + 40 - 20 = 120.
                     float imageX = cellX + this.board.cells[row][col].getWidth() / 2.0F - this.board.selectionImage.getWidth() / 2.0F;
                     float imageY = cellY + this.board.cells[row][col].getHeight() / 2.0F - this.board.selectionImage.getHeight() / 2.0F;
                     this.board.selectionImage.setPosition(imageX, imageY);
                     this.board.selectionImage.setVisible(true);
                  }
               }
            }
         }
      }

      super.touchDragged(event, x, y, pointer);
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      float touchX = this.board.hintCellA.getX() + x;
      float touchY = this.board.hintCellA.getY() + y;
      Logger.log(">>>>>>>>> touch up called =====================>>>  3333");
      // The image is hidden on every release, whether or not the finger ends over the target.
      this.board.selectionImage.setVisible(false);
      // Uses the same inclusive bounds test as touchDragged, applied to the cell keyed "12_1".
      if (this.board.findCell("12_1").getX() <= touchX && this.board.findCell("12_1").getY() <= touchY && this.board.findCell("12_1").getX() + this.board.findCell("12_1").getWidth() >= touchX && this.board.findCell("12_1").getY() + this.board.findCell("12_1").getHeight() >= touchY) {
         Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
         // Both conditions are needed, so a release that never crossed an empty cell does nothing
         // and leaves the mode at 11.
         if (this.board.levelMode[0] == 11 && this.board.isDragging) {
            // Mode 12, the selected row and column, and targetCell are all written before findPath
            // and clearSelection are called.
            this.board.levelMode[0] = 12;
            this.board.selectedRow = this.board.findCell("12_1").getRow();
            this.board.selectedCol = this.board.findCell("12_1").getColumn();
            this.board.targetCell = this.board.findCell("12_1");
            this.board.selectionImage.setVisible(false);
            this.board.isDragging = false;
            this.board.nextTitle.setVisible(false);
            this.board.findPath();
            this.board.clearSelection();
         }
      }

      super.touchUp(event, x, y, pointer, button);
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Debounce: a touch within 300 ms of the last accepted one is consumed without any state
      // change and without refreshing lastClickTime.
      if (SystemClock.elapsedRealtime() - this.board.lastClickTime <= 300L) {
         return true;
      } else {
         // A new selection starts only from mode 10. Touches in any other mode still refresh
         // lastClickTime below.
         if (this.board.levelMode[0] == 10) {
            this.board.levelMode[0] = 11;
            this.board.soundManager.playButtonClick();
            Logger.log("touch down Called ============= >>>> 22222");

            CellConnectScreen screen = this.board;
            // The touched cell's row is stored as both the first row and the current row; the
            // column is handled the same way.
            int startRow = this.board.findCell(this.cellKey).getRow();
            screen.firstRow = startRow;
            screen.selectedRow = startRow;
            screen = this.board;
            int startCol = this.board.findCell(this.cellKey).getColumn();
            screen.firstCol = startCol;
            screen.selectedCol = startCol;
            screen = this.board;
            GameCell touchedCell = this.board.findCell(this.cellKey);
            screen.selectedCell = touchedCell;
            // hintCellA becomes the origin that touchDragged and touchUp add to local coordinates.
            screen.hintCellA = touchedCell;
            float imageX = this.board.selectedCell.getX() + this.board.selectedCell.getWidth() / 2.0F - this.board.selectionImage.getWidth() / 2.0F;
            float imageY = this.board.selectedCell.getY() + this.board.selectedCell.getHeight() / 2.0F - this.board.selectionImage.getHeight() / 2.0F;
            // The sprite index is the position of the cell's value in powersOfTwo; for example, a
            // value of 8 at index 3 picks numberSprites[3].
            this.board.selectionImage.setDrawable(CellConnectScreen.numberSprites[CellConnectScreen.powersOfTwo.indexOf(this.board.selectedCell.getValue())]);
            this.board.selectionImage.setPosition(imageX, imageY);
            this.board.glowImage.setPosition(imageX, imageY);
            this.board.hintCellA = this.board.findCell(this.cellKey);
            // The drag centre is taken while the glow image still sits at the centred position,
            // before it is moved to the cell's corner just below.
            this.board.dragCenterX = this.board.glowImage.getX() + this.board.glowImage.getWidth() / 2.0F;
            this.board.dragCenterY = this.board.glowImage.getY() + this.board.glowImage.getHeight() / 2.0F;
            this.board.touchedActor = this.board.findCell(this.cellKey);
            this.board.glowImage.setPosition(this.board.findCell(this.cellKey).getX(), this.board.findCell(this.cellKey).getY());
            this.board.glowCurrent = this.board.glowImage;
            this.board.isPressed = true;
            this.board.glowImage.setVisible(false);
            this.board.pulseTouchedCell();
            // Rebuilt on every selection start, so entries from an earlier selection never carry
            // over.
            this.board.freeCellCoords = new ArrayList<>();

            // Rows run over a fixed range of 0 to 15, and columns run up to columnCount. A key
            // with no cell is added as a plain (row, col) pair. A found cell is added only if its
            // value is non-zero and it is not the selected cell, so empty cells and the start cell
            // are left out.
            for(int row = 0; row < 16; ++row) {
               for(int col = 0; col < this.board.columnCount; ++col) {
                  String key = row + "_" + col;
                  GameCell foundCell = this.board.findCell(key);
                  if (foundCell != null) {
                     if (foundCell.getValue() != 0 && foundCell != this.board.selectedCell) {
                        int[] coords = new int[]{foundCell.getRow(), foundCell.getColumn()};
                        this.board.freeCellCoords.add(coords);
                     }
                  } else {
                     int[] coords = new int[]{row, col};
                     this.board.freeCellCoords.add(coords);
                  }
               }
            }
         }

         // Refreshed for every touch that passes the debounce, not only those that start a
         // selection.
         this.board.lastClickTime = SystemClock.elapsedRealtime();
         // Returning true makes scene2d deliver the later touchDragged and touchUp events to this
         // listener.
         return true;
      }
   }
}
