package com.welritia.cellconnect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.boardgame.common.GameCell;
import com.boardgame.common.Logger;

import java.util.ArrayList;

class CellDragListener2 extends InputListener {

    final CellConnectGameScreen screen;

    final String cellKey;

    CellDragListener2(CellConnectGameScreen cellConnectGameScreen, String str) {
        this.screen = cellConnectGameScreen;
        this.cellKey = str;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.screen.directionCode[0] == 3 && this.screen.spareFlagA) {
            this.screen.directionCode[0] = 4;
            this.screen.soundManager.play();
            CellConnectGameScreen cellConnectGameScreen = this.screen;
            cellConnectGameScreen.fromRow = cellConnectGameScreen.findCell(this.cellKey).getRow();
            CellConnectGameScreen cellConnectGameScreen2 = this.screen;
            cellConnectGameScreen2.selectedRow = cellConnectGameScreen2.fromRow;
            CellConnectGameScreen cellConnectGameScreen3 = this.screen;
            cellConnectGameScreen3.fromColumn = cellConnectGameScreen3.findCell(this.cellKey).getColumn();
            CellConnectGameScreen cellConnectGameScreen4 = this.screen;
            cellConnectGameScreen4.selectedColumn = cellConnectGameScreen4.fromColumn;
            CellConnectGameScreen cellConnectGameScreen5 = this.screen;
            cellConnectGameScreen5.selectedCell = cellConnectGameScreen5.findCell(this.cellKey);
            CellConnectGameScreen cellConnectGameScreen6 = this.screen;
            cellConnectGameScreen6.hintFromCell = cellConnectGameScreen6.selectedCell;
            float posX = (this.screen.selectedCell.y() + (this.screen.selectedCell.x() / 2.0f)) - (this.screen.dragCell.x() / 2.0f);
            float posY = (this.screen.selectedCell.z() + (this.screen.selectedCell.o() / 2.0f)) - (this.screen.dragCell.o() / 2.0f);
            this.screen.dragCell.a(CellConnectGameScreen.cellSprites[CellConnectGameScreen.tileValues.indexOf(Integer.valueOf(this.screen.selectedCell.getValue()))]);
            this.screen.dragCell.b(posX, posY);
            this.screen.dragHighlight.b(posX, posY);
            this.screen.dragX = this.screen.dragHighlight.y() + (this.screen.dragHighlight.x() / 2.0f);
            this.screen.dragY = this.screen.dragHighlight.z() + (this.screen.dragHighlight.o() / 2.0f);
            this.screen.activeCell = this.screen.findCell(this.cellKey);
            this.screen.pulseActive = true;
            this.screen.pulseActiveCell();
            this.screen.blockedPositions = new ArrayList<>();
            for (int row = 0; row < 16; row++) {
                for (int column = 0; column < this.screen.columnCount; column++) {
                    GameCell cell = this.screen.findCell(row + "_" + column);
                    if (cell == null) {
                        this.screen.blockedPositions.add(new int[]{row, column});
                    } else if (cell.getValue() != 0 && cell != this.screen.selectedCell) {
                        this.screen.blockedPositions.add(new int[]{cell.getRow(), cell.getColumn()});
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        float touchX = x + this.screen.findCell(this.cellKey).y();
        float touchY = y + this.screen.findCell(this.cellKey).z();
        if (this.screen.directionCode[0] == 4) {
            Logger.log(" in first cell drag view ----- >> ");
            for (int row = 0; row < this.screen.rowCount; row++) {
                for (int column = 0; column < this.screen.columnCount; column++) {
                    float cellX = this.screen.cells[row][column].y();
                    float cellY = this.screen.cells[row][column].z();
                    if (cellX <= touchX && cellY <= touchY && this.screen.cells[row][column].x() + cellX >= touchX && this.screen.cells[row][column].o() + cellY >= touchY) {
                        Logger.log("In LOoop  if");
                        if (this.screen.cells[row][column].getValue() == 0) {
                            this.screen.dropPending = true;
                            float posX = (cellX + (this.screen.cells[row][column].x() / 2.0f)) - (this.screen.dragCell.x() / 2.0f);
                            float posY = (cellY + (this.screen.cells[row][column].o() / 2.0f)) - (this.screen.dragCell.o() / 2.0f);
                            this.screen.dragCell.b(posX, posY);
                            this.screen.dragCell.b(true);
                        }
                    }
                }
            }
        }
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        float touchX = x + this.screen.findCell(this.cellKey).y();
        float touchY = y + this.screen.findCell(this.cellKey).z();
        this.screen.dragCell.b(false);
        if (this.screen.findCell("3_4").y() <= touchX && this.screen.findCell("3_4").z() <= touchY && this.screen.findCell("3_4").x() + this.screen.findCell("3_4").y() >= touchX && this.screen.findCell("3_4").o() + this.screen.findCell("3_4").z() >= touchY) {
            Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
            if (this.screen.directionCode[0] == 4 && this.screen.dropPending) {
                this.screen.directionCode[0] = 5;
                this.screen.nextLabel.b(false);
                this.screen.toRow = this.screen.findCell("3_4").getRow();
                this.screen.toColumn = this.screen.findCell("3_4").getColumn();
                this.screen.tappedCell = this.screen.findCell("3_4");
                this.screen.dragCell.b(false);
                this.screen.dropPending = false;
                this.screen.animateSelectedPath();
                this.screen.clearActiveHighlight();
            }
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
