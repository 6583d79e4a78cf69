package com.welritia.cellconnect;

import android.os.SystemClock;

import c.c.a.f.a.f;
import c.c.a.f.a.h;
import game.engine.core.BoardCell;
import game.engine.core.Logger;

import java.util.ArrayList;

class BoardTouchListener2 extends h {
   final CellConnectScreen board;
   final String cellKey;

   BoardTouchListener2(CellConnectScreen screen, String key) {
      this.board = screen;
      this.cellKey = key;
   }

   @Override
   public void b(f event, float x, float y, int pointer) {
      Logger.log("touch dragged Call == >> in 2222");
      float touchX = this.board.hintCellA.y() + x;
      float touchY = this.board.hintCellA.z() + y;
      if (this.board.levelMode[0] == 11) {
         Logger.log(" in first cell drag view -----2222 >> ");

         for(int row = 0; row < this.board.rowCount; ++row) {
            for(int col = 0; col < this.board.columnCount; ++col) {
               float cellX = this.board.cells[row][col].y();
               float cellY = this.board.cells[row][col].z();
               if (cellX <= touchX && cellY <= touchY && cellX + this.board.cells[row][col].x() >= touchX && cellY + this.board.cells[row][col].o() >= touchY) {
                  Logger.log("In LOoop  if  2222");
                  if (this.board.cells[row][col].getNumber() == 0) {
                     this.board.isDragging = true;
                     float imageX = cellX + this.board.cells[row][col].x() / 2.0F - this.board.selectionImage.x() / 2.0F;
                     float imageY = cellY + this.board.cells[row][col].o() / 2.0F - this.board.selectionImage.o() / 2.0F;
                     this.board.selectionImage.b(imageX, imageY);
                     this.board.selectionImage.b(true);
                  }
               }
            }
         }
      }

      super.b(event, x, y, pointer);
   }

   @Override
   public void b(f event, float x, float y, int pointer, int button) {
      float touchX = this.board.hintCellA.y() + x;
      float touchY = this.board.hintCellA.z() + y;
      Logger.log(">>>>>>>>> touch up called =====================>>>  3333");
      this.board.selectionImage.b(false);
      if (this.board.findCell("12_1").y() <= touchX && this.board.findCell("12_1").z() <= touchY && this.board.findCell("12_1").y() + this.board.findCell("12_1").x() >= touchX && this.board.findCell("12_1").z() + this.board.findCell("12_1").o() >= touchY) {
         Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
         if (this.board.levelMode[0] == 11 && this.board.isDragging) {
            this.board.levelMode[0] = 12;
            this.board.targetRow = this.board.findCell("12_1").getRow();
            this.board.targetCol = this.board.findCell("12_1").getColumn();
            this.board.targetCell = this.board.findCell("12_1");
            this.board.selectionImage.b(false);
            this.board.isDragging = false;
            this.board.nextTitle.b(false);
            this.board.findPath();
            this.board.clearSelection();
         }
      }

      super.b(event, x, y, pointer, button);
   }

   @Override
   public boolean a(f event, float x, float y, int pointer, int button) {
      if (SystemClock.elapsedRealtime() - this.board.lastClickTime <= 300L) {
         return true;
      } else {
         if (this.board.levelMode[0] == 10) {
            this.board.levelMode[0] = 11;
            this.board.soundPlayer.playButtonClick();
            Logger.log("touch down Called ============= >>>> 22222");

            CellConnectScreen screen = this.board;
            int startRow = this.board.findCell(this.cellKey).getRow();
            screen.firstRow = startRow;
            screen.selectedRow = startRow;
            screen = this.board;
            int startCol = this.board.findCell(this.cellKey).getColumn();
            screen.firstCol = startCol;
            screen.selectedCol = startCol;
            screen = this.board;
            BoardCell touchedCell = this.board.findCell(this.cellKey);
            screen.selectedCell = touchedCell;
            screen.hintCellA = touchedCell;
            float imageX = this.board.selectedCell.y() + this.board.selectedCell.x() / 2.0F - this.board.selectionImage.x() / 2.0F;
            float imageY = this.board.selectedCell.z() + this.board.selectedCell.o() / 2.0F - this.board.selectionImage.o() / 2.0F;
            this.board.selectionImage.a(CellConnectScreen.numberSprites[CellConnectScreen.powersOfTwo.indexOf(this.board.selectedCell.getNumber())]);
            this.board.selectionImage.b(imageX, imageY);
            this.board.glowImage.b(imageX, imageY);
            this.board.hintCellA = this.board.findCell(this.cellKey);
            this.board.dragCenterX = this.board.glowImage.y() + this.board.glowImage.x() / 2.0F;
            this.board.dragCenterY = this.board.glowImage.z() + this.board.glowImage.o() / 2.0F;
            this.board.touchedActor = this.board.findCell(this.cellKey);
            this.board.cellHighlight.b(this.board.findCell(this.cellKey).y(), this.board.findCell(this.cellKey).z());
            this.board.glowCurrent = this.board.cellHighlight;
            this.board.isPressed = true;
            this.board.cellHighlight.b(false);
            this.board.pulseTouchedCell();
            this.board.freeCellCoords = new ArrayList<>();

            for(int row = 0; row < 16; ++row) {
               for(int col = 0; col < this.board.columnCount; ++col) {
                  String key = row + "_" + col;
                  BoardCell foundCell = this.board.findCell(key);
                  if (foundCell != null) {
                     if (foundCell.getNumber() != 0 && foundCell != this.board.selectedCell) {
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

         this.board.lastClickTime = SystemClock.elapsedRealtime();
         return true;
      }
   }
}
