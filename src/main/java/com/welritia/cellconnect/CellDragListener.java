package com.welritia.cellconnect;

import android.os.SystemClock;

import java.util.ArrayList;

import c.b.b.BoardCell;
import c.b.b.Logger;
import c.c.a.f.a.InputEvent;
import c.c.a.f.a.InputListener;

class CellDragListener extends InputListener {
    private CellConnectScreen board;
    private String cellKey;

    CellDragListener(CellConnectScreen Board, String key) {
        this.board = Board;
        this.cellKey = key;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (SystemClock.elapsedRealtime() - board.lastClickTime <= 300L) {
            return true;
        }
        if (board.levelMode[0] == 4) {
            board.levelMode[0] = 5;
            board.soundPlayer.a();
            board.nextTitle.b(false);
            board.targetRow = board.getCell(cellKey).getRow();
            board.targetCol = board.getCell(cellKey).getColumn();
            board.targetCell = board.getCell(cellKey);
            board.handCursor.b(false);

            board.findPath();
            board.isPressed = false;
            board.glowImage.b(false);
            board.clearSelection();
        } else if (board.levelMode[0] == 5) {
            board.soundPlayer.a();
            board.levelMode[0] = 6;
            board.firstRow = board.selectedRow = board.getCell(cellKey).getRow();
            board.firstCol = board.selectedCol = board.getCell(cellKey).getColumn();
            board.selectedCell = board.getCell(cellKey);

            float x1 = (board.selectedCell.y() + (board.selectedCell.x() / 2)) - (board.selectionImage.x() / 2);
            float y1 = (board.selectedCell.z() + (board.selectedCell.o() / 2)) - (board.selectionImage.o() / 2);
            int highlightIndex = CellConnectScreen.powersOfTwo.indexOf(board.selectedCell.getValue());

            board.selectionImage.a(CellConnectScreen.numberSprites[highlightIndex]);
            board.selectionImage.b(x1, y1);
            board.highlightImage.b(x1, y1);
            board.hintCellA = board.getCell(cellKey);
            board.dragCenterX = (board.highlightImage.y() + (board.highlightImage.x() / 2));
            board.dragCenterY = (board.highlightImage.z() + (board.highlightImage.o() / 2));
            board.touchedActor = board.getCell(cellKey);
            // glow cell

            board.glowImage.b(board.getCell(cellKey).y(), board.getCell(cellKey).z());

            board.glowCurrent = board.glowImage;

            board.isPressed = true;
            board.glowImage.b(false);
            board.pulseTouchedCell();

            board.freeCellCoords = new ArrayList<int[]>();

            // Collect every blocked position: occupied cells other than the selected one, and keys without a cell.
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < board.columnCount; j++) {
                    String key = i + "_" + j;

                    BoardCell actor = board.getCell(key);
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
        board.lastClickTime = SystemClock.elapsedRealtime();

        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        float _X = board.hintCellA.y() + x;
        float _Y = board.hintCellA.z() + y;
        if (board.levelMode[0] == 6) {
            board.levelMode[0] = 7;
            board.selectionImage.b(false);

            if (board.getCell("10_1").y() <= _X
                    && board.getCell("10_1").z() <= _Y
                    && board.getCell("10_1").x() + board.getCell("10_1").y() >= _X
                    && board.getCell("10_1").o() + board.getCell("10_1").z() >= _Y) {
                if (board.levelMode[0] == 7 && board.isDragging) {
                    board.levelMode[0] = 8;
                    board.targetRow = board.getCell("10_1").getRow();
                    board.targetCol = board.getCell("10_1").getColumn();
                    board.targetCell = board.getCell("10_1");
                    board.selectionImage.b(false);
                    board.isDragging = false;
                    board.nextTitle.b(false);
                    board.findPath();
                    board.clearSelection();
                    board.hasPendingMerge = false;
                }
            }else{
                board.levelMode[0] = 6;
            }
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float screenX, float screenY, int pointer) {
        float _X = board.getCell(cellKey).y() + screenX;
        float _Y = board.getCell(cellKey).z() + screenY;

        Logger.log("================= >> screenX =" + screenX);
        Logger.log("================= >> screenY =" + screenY);
        Logger.log("================= >> TSRC.X ==" + board.getCell(cellKey).y());
        Logger.log("================= >> TSRC.Y ==" + board.getCell(cellKey).z());
        Logger.log("================= >> screenX1 ==" + _X);
        Logger.log("================= >> screenY1 ==" + _Y);
        Logger.log("================= >> source id ==" + board.getCell(cellKey).getId());
        Logger.log("=============================================================================================");

        if (board.levelMode[0] == 6) {

            for (int i = 0; i < board.rowCount; i++) {
                for (int j = 0; j < board.columnCount; j++) {
                    float _TX = board.cells[i][j].y();
                    float _TY = board.cells[i][j].z();
                    if (_TX <= _X && _TY <= _Y) {
                        if (board.cells[i][j].x() + _TX >= _X && board.cells[i][j].o() + _TY >= _Y) {
                            if (board.cells[i][j].getValue() == 0) {
                                board.isDragging = true;
                                float betweenSpace = (_TX + (board.cells[i][j].x() / 2))
                                        - (board.selectionImage.x() / 2);
                                float betweenSpace1 = (_TY + (board.cells[i][j].o() / 2))
                                        - (board.selectionImage.o() / 2);

                                board.selectionImage.b(betweenSpace, betweenSpace1);
                                board.selectionImage.b(true);
                            }
                        }
                    }
                }
            }
        }
        super.touchDragged(event, screenX, screenY, pointer);
    }
}
