package com.welritia.cellconnect;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Timer;

import c.c.a.f.a.f;
import c.c.a.f.a.h;
import c.game.board.NumberCell;

class BoardTouchListener extends h {
	final CellConnectScreen board;
	final String cellKey;
	
	BoardTouchListener (CellConnectScreen def_arg, String def_arg_1){
		super();
		board = def_arg;
		cellKey = def_arg_1;
	}

	@Override
	public boolean a(f event, float x, float y,
                     int pointer, int button) {
		// 300ms Touch Expiry
		if(SystemClock.elapsedRealtime() - board.lastClickTime <= 300){
			return true;
		}
		if(board.levelMode[0] == 1){
			board.soundPlayer.a();
			board.levelMode[0] = 2;
			// Store the Touched Cell Row & Col
			board.selectedRow = board.firstRow = board.findCell(cellKey).getRow();
			board.selectedCol = board.firstCol = board.findCell(cellKey).getColumn();
			board.selectedCell = board.findCell(cellKey);
			// Calculate Center
			final float selectionX = board.selectedCell.y() + board.selectedCell.x()/2 -
					board.selectionImage.x()/2;
			final float selectionY = board.selectedCell.z() + board.selectedCell.o()/2 -
					board.selectionImage.o()/2;
			// Shift to Start Position
			board.selectionImage.a(CellConnectScreen.numberSprites[CellConnectScreen.powersOfTwo
					.indexOf(board.selectedCell.getValue())]);
			board.selectionImage.b(selectionX, selectionY);
			board.highlightImage.b(selectionX, selectionY);
			board.dragCenterX = board.highlightImage.y() + board.highlightImage.x()/2;
			board.dragCenterY = board.highlightImage.z() + board.highlightImage.o()/2;
			// Pulse Touched Cell
			board.touchedActor = board.findCell(cellKey);
			board.glowImage.b(board.findCell(cellKey).y(),
					board.findCell(cellKey).z());
			board.glowCurrent = board.glowImage;
			// Animate Glow Template
			board.isPressed = true;
			board.glowImage.b(false);
			board.pulseTouchedCell();
			// Animate touch Image
			board.handCursor.b(board.findCell("5_0").y() + 
					(board.findCell("5_0").x()/2 + board.findCell("5_0")
							.x()/5), board.findCell("5_0").z() - (board.findCell("5_0").o()/2 
									+ board.findCell("5_0").o()/5));
			board.handCursor.b(false);
			if (board.actionTimer != null){
				board.actionTimer.cancel();
			}
			board.actionTimer = new Timer();
			board.actionTimer.schedule(new DelayedShowTask (this), 200);
			// Store the coordinates of non-empty cells other than the selection, and of missing cells
			board.freeCellCoords = new ArrayList<int[]>();
			for(int i=0;i<16;i++){
				for(int j=0;j<board.columnCount;j++){
					final String cKey = i+"_"+j;
					NumberCell cell = board.findCell(cKey);
					if (cell != null) {
						if (cell.getValue() != 0 && cell != board.selectedCell){
							int[] cell_pos = {cell.getRow(), cell.getColumn()};
							board.freeCellCoords.add(cell_pos);
						}
					} else {
						int[] cell_pos = {i, j};
						board.freeCellCoords.add(cell_pos);
					}
				}
			}
		}
		board.lastClickTime = SystemClock.elapsedRealtime();
		return true;
	}

	@Override
	public void b (f event, float x,
                   float y, int pointer, int button) {
		super.b(event, x, y, pointer);
	}

	@Override
	public void b (f event, float x,
                   float y, int pointer) {
		super.b(event, x, y, pointer);
	}
}
