/*
 * Handles the first tap of a two-tap move on a cell. When the board's mode flag is 1, it records
 * the tapped cell, moves the selection and highlight images onto it, starts the pulse, schedules a
 * delayed task for the hand cursor, and collects a list of board coordinates; it then sets the
 * mode to 2, so ButtonReleaseListener takes the second tap. All the state it writes lives on the
 * board screen, and taps within 300 ms of the last accepted tap are swallowed.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.logic.GameCell;

class BoardTouchListener extends InputListener {
	final CellConnectScreen board;
	final String cellKey;
	
	BoardTouchListener (CellConnectScreen screen, String key){
		super();
		board = screen;
		cellKey = key;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
                     int pointer, int button) {
		// 300ms Touch Expiry
		if(SystemClock.elapsedRealtime() - board.lastClickTime <= 300){
			return true;
		}
		if(board.levelMode[0] == 1){
			board.soundManager.playButtonClick();
			board.levelMode[0] = 2;
			// Store the Touched Cell Row & Col
			board.selectedRow = board.firstRow = board.findCell(cellKey).getRow();
			board.selectedCol = board.firstCol = board.findCell(cellKey).getColumn();
			board.selectedCell = board.findCell(cellKey);
			// Calculate Center
			final float selectionX = board.selectedCell.getX() + board.selectedCell.getWidth()/2 -
					board.selectionImage.getWidth()/2;
			final float selectionY = board.selectedCell.getY() + board.selectedCell.getHeight()/2 -
					board.selectionImage.getHeight()/2;
			// Shift to Start Position
			board.selectionImage.setDrawable(CellConnectScreen.numberSprites[CellConnectScreen.powersOfTwo
					.indexOf(board.selectedCell.getValue())]);
			board.selectionImage.setPosition(selectionX, selectionY);
			board.highlightImage.setPosition(selectionX, selectionY);
			// Read after setPosition, so the drag center is the highlight's new center.
			board.dragCenterX = board.highlightImage.getX() + board.highlightImage.getWidth()/2;
			board.dragCenterY = board.highlightImage.getY() + board.highlightImage.getHeight()/2;
			// Pulse Touched Cell
			board.touchedActor = board.findCell(cellKey);
			board.glowImage.setPosition(board.findCell(cellKey).getX(),
					board.findCell(cellKey).getY());
			board.glowCurrent = board.glowImage;
			// Animate Glow Template
			board.isPressed = true;
			board.glowImage.setVisible(false);
			board.pulseTouchedCell();
			// Animate touch Image
			board.handCursor.setPosition(board.findCell("5_0").getX() + 
					(board.findCell("5_0").getWidth()/2 + board.findCell("5_0")
							.getWidth()/5), board.findCell("5_0").getY() - (board.findCell("5_0").getHeight()/2 
									+ board.findCell("5_0").getHeight()/5));
			board.handCursor.setVisible(false);
			// Cancelling the previous timer leaves at most one pending DelayedShowTask; the cursor
			// is hidden now and the task runs 200 ms later.
			if (board.actionTimer != null){
				board.actionTimer.cancel();
			}
			board.actionTimer = new RenderThreadTimer();
			board.actionTimer.schedule(new DelayedShowTask (this), 200);
			// Store the coordinates of non-empty cells other than the selection, and of missing cells
			board.freeCellCoords = new ArrayList<int[]>();
			for(int i=0;i<16;i++){
				for(int j=0;j<board.columnCount;j++){
					final String cKey = i+"_"+j;
					GameCell cell = board.findCell(cKey);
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
		// Reached for every tap past the 300 ms window, whatever the mode, so any accepted tap
		// restarts the window.
		board.lastClickTime = SystemClock.elapsedRealtime();
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x,
                   float y, int pointer, int button) {
		super.touchDragged(event, x, y, pointer);
	}

	@Override
	public void touchDragged (InputEvent event, float x,
                   float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
	}
}
