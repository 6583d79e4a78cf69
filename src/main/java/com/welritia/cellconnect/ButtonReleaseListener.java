/*
 * Handles the second tap of a move. In mode 2 it records the tapped cell as the target, sets the
 * mode to 3, hides the hand cursor and the next title, and asks the board to find a path before
 * clearing the selection. It ignores taps within 300 ms of the last accepted one, like
 * BoardTouchListener.
 */
package com.welritia.cellconnect;

import android.os.SystemClock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ButtonReleaseListener extends InputListener {
	final CellConnectScreen board;
	final String cellKey;
	
	ButtonReleaseListener (CellConnectScreen screen, String key){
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
		if(board.levelMode[0] == 2){
			board.soundManager.playButtonClick();
			board.levelMode[0] = 3;
			board.handCursor.setVisible(false);
			// Store the Touched Cell Row & Col & Cell
			board.selectedRow = board.findCell(cellKey).getRow();
			board.selectedCol = board.findCell(cellKey).getColumn();
			board.targetCell = board.findCell(cellKey);
			// Hide next title
			board.nextTitle.setVisible(false);
			// Find Path Between Cells
			board.findPath();
			board.clearSelection();
		}
		board.lastClickTime = SystemClock.elapsedRealtime();
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x,
                  float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}
}
