/*
 * Tap alternative to dragging: at tutorial step 2, touching this listener's cell plays a click,
 * moves tutorialStep[0] to 3, hides nextLabel, stores the cell as the end row, end column and
 * tappedCell, and then starts moveAlongPath.
 */
package com.welritia.cellconnect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CellTouchPressListener extends InputListener {
	
	final CellConnectGameScreen board;
	final String cellKey;
	
	CellTouchPressListener(CellConnectGameScreen board, String cellKey) {
		this.board = board;
		this.cellKey = cellKey;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// At any other step the touch is ignored, but true is still returned, so this listener
		// receives touchUp for the pointer.
		if(board.tutorialStep[0] == 2) {
			board.soundManager.playButtonClick();
			board.tutorialStep[0] = 3;
			
			board.nextLabel.setVisible(false);
			board.endRow = board.findCell(cellKey).getRow();
			board.endColumn = board.findCell(cellKey).getColumn();
			
			board.tappedCell = board.findCell(cellKey);
			
			board.moveAlongPath();	// animate path
			board.clearActiveHighlight();
		}
		
		return true;
        
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}

}
