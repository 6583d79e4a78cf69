package com.welritia.cellconnect;

class CellTouchPressListener extends c.c.a.f.a.h {
	
	final CellConnectGameScreen board;
	final String cellKey;
	
	CellTouchPressListener(CellConnectGameScreen board, String cellKey) {
		this.board = board;
		this.cellKey = cellKey;
	}
	
	@Override
	public boolean a(c.c.a.f.a.f event, float x, float y, int pointer, int button) {
		if(board.directionCode[0] == 2) {
			board.soundManager.a();
			board.directionCode[0] = 3;
			
			board.nextLabel.b(false);
			board.endRow = board.findCell(cellKey).J();
			board.endColumn = board.findCell(cellKey).N();
			
			board.tappedCell = board.findCell(cellKey);
			
			board.animateSelectedPath();	// animate path
			board.clearActiveHighlight();
		}
		
		return true;
        
	}

	@Override
	public void b(c.c.a.f.a.f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
	}

}
