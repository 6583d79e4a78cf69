package com.welritia.cellconnect;

import android.os.SystemClock;

import c.c.a.f.a.f;
import c.c.a.f.a.h;

class ButtonReleaseListener extends h {
	final CellConnectScreen board;
	final String cellKey;
	
	ButtonReleaseListener (CellConnectScreen def_arg, String def_arg_1){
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
		if(board.levelMode[0] == 2){
			board.soundPlayer.a();
			board.levelMode[0] = 3;
			board.handCursor.b(false);
			// Store the Touched Cell Row & Col & Cell
			board.targetRow = board.findCell(cellKey).getRow();
			board.targetCol = board.findCell(cellKey).getColumn();
			board.targetCell = board.findCell(cellKey);
			// Hide next title
			board.nextTitle.b(false);
			// Find Path Between Cells
			board.findPath();
			board.clearSelection();
		}
		board.lastClickTime = SystemClock.elapsedRealtime();
		return true;
	}

	@Override
	public void b(f event, float x,
                  float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
	}
}
