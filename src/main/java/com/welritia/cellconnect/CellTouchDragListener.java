/*
 * Input listener on one board cell that drives the drag step of the tutorial through the shared
 * tutorialStep[0] value. touchDown at step 1 records the start cell, centers dragCell and
 * dragHighlight on it, starts the pulse and builds the blocked-position list, then moves to step
 * 2. touchDragged at step 2 snaps dragCell over any empty cell under the finger and sets
 * hoveringEmptyCell. touchUp moves to step 3 and starts the path animation only when the finger is
 * released over cell 5_0 after such a hover.
 */
package com.welritia.cellconnect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class CellTouchDragListener extends InputListener {
	
	final CellConnectGameScreen board;
	/**
	 * Key in the row_column form, the same form the blocked-position loop builds, and passed to
	 * findCell.
	 */
	final String cellKey;
	
	CellTouchDragListener(CellConnectGameScreen board, String cellKey) {
		this.board = board;
		this.cellKey = cellKey;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		// Only a touch at step 1 does anything, yet true is returned in every case, so this
		// listener keeps receiving drag and up events for the pointer.
		if(board.tutorialStep[0] == 1)
		{
			board.soundManager.playButtonClick();
			board.tutorialStep[0] = 2;
			
			// store row and column from where drag begin
			board.startRow = board.findCell(cellKey).getRow();
			board.selectedRow = board.startRow;
			
			board.startColumn = board.findCell(cellKey).getColumn();
			board.selectedColumn = board.startColumn;
			
			board.selectedCell = board.findCell(cellKey);
			
			// Setup start selection
						
			float cellX = board.selectedCell.getX() + ((board.selectedCell.getWidth()) / 2) - ((board.dragCell.getWidth()) / 2);
			// Centers dragCell on the selected cell: a cell at x 100 of width 80 with a dragCell
			// of width 60 gives 100 + 40 - 30 = 110.
			float cellY = board.selectedCell.getY() + ((board.selectedCell.getHeight()) / 2) - (board.dragCell.getHeight() / 2);
			
			// The sprite index is the position of the cell's value in tileValues, so that value
			// must be listed there.
			board.dragCell.setDrawable(CellConnectGameScreen.cellSprites[CellConnectGameScreen.tileValues.indexOf(board.selectedCell.getValue())]);
			board.dragCell.setPosition(cellX,cellY);	
			board.dragHighlight.setPosition(cellX, cellY);
			
			// dragX and dragY take the highlight's center, read after it has been moved.
			board.dragX = board.dragHighlight.getX() + board.dragHighlight.getWidth() / 2;
			board.dragY = board.dragHighlight.getY() + board.dragHighlight.getHeight() / 2;
			
			board.activeCell = board.findCell(cellKey);
			board.pulseActive = true;
			board.pulseActiveCell();
			
			// find the list of blocked positions
			board.blockedPositions = new ArrayList();
			
			// Scans rows 0 to 15 and records as a {row, column} pair each position that has no
			// cell, or whose cell holds a nonzero value and is not the selected cell.
			for(int i = 0; i < 16; i++)
			{
				for(int j = 0; j < board.gridColumns; j++)
				{
					String key = i + "_" + j;
					
					GameCell cell = board.findCell(key);
					
					if(cell != null)
					{
						// The selected cell is excluded, so its own nonzero value does not count
						// as an obstacle.
						if(cell.getValue() != 0 && cell != board.selectedCell)
						{
							int value[] = {cell.getRow(), cell.getColumn()};
						    board.blockedPositions.add(value);
						}
					}
					else
					{
						// With no cell to ask, the loop coordinates themselves are recorded as
						// blocked.
						int value[] = {i, j};
						board.blockedPositions.add(value);
					}
				}
			}
		}
		
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	
		// x and y are local to the listener's actor, so adding the cell's position moves the point
		// into the same space as the cell bounds tested below.
		float px = board.findCell(cellKey).getX() + x;
		float py = board.findCell(cellKey).getY() + y;
		
		// dragCell is hidden on every release, wherever it happens.
		board.dragCell.setVisible(false);
		
		// Hit test against cell 5_0's bounds, edges included; a release anywhere else leaves
		// tutorialStep unchanged.
		if(board.findCell("5_0").getX() <= px && board.findCell("5_0").getY() <= py && board.findCell("5_0").getX() + board.findCell("5_0").getWidth() >= px && board.findCell("5_0").getY() + board.findCell("5_0").getHeight() >= py) {
			
			Logger.log("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
			// Needs step 2 plus an earlier drag over an empty cell; hoveringEmptyCell is cleared
			// here so it does not carry into the next attempt.
			if(board.tutorialStep[0] == 2 && board.hoveringEmptyCell)
			{
				board.tutorialStep[0] = 3;
					board.endRow = board.findCell("5_0").getRow();
	                board.endColumn = board.findCell("5_0").getColumn();
					
	                board.tappedCell = board.findCell("5_0");
					
					board.dragCell.setVisible(false);
					board.nextLabel.setVisible(false);					
					board.hoveringEmptyCell = false;				
					board.moveAlongPath();// animate path
					board.clearActiveHighlight();
			}

		}
		
		super.touchDragged(event, x, y, pointer);
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		float px = board.findCell(cellKey).getX() + x;
		float py = board.findCell(cellKey).getY() + y;
		
	    // At any other step the drag is only passed on to the superclass.
	    if(board.tutorialStep[0] == 2)
	    {
	   Logger.log(" in first cell drag view ----- >> ");
	   	    	
	    	// Every cell is tested, so if bounds overlap, the last matching empty cell in
	    	// row-major order sets dragCell's position.
	    	for(int i = 0; i < board.gridRows; i++)
	    	{
	    		for(int j = 0; j < board.gridColumns; j++)
	    		{
	    			float cx = board.cells[i][j].getX();
	    			float cy = board.cells[i][j].getY();

	    			
	    			if(cx <= px && cy <= py && cx + board.cells[i][j].getWidth() >= px && cy + board.cells[i][j].getHeight() >= py)
	    			{
	   Logger.log("In LOoop  if");
	    				// Occupied cells leave dragCell where it was and leave hoveringEmptyCell
	    				// unchanged.
	    				if(board.cells[i][j].getValue() == 0)	// only drop on free cells
	    				{
	    					// Once set, the flag stays true for the rest of the drag, even over
	    					// occupied cells; only the successful release at 5_0 clears it.
	    					board.hoveringEmptyCell = true;
	    					    					
	    					float dropX = cx + ((board.cells[i][j].getWidth()) / 2) - ((board.dragCell.getWidth()) / 2);
	    					float dropY = cy + ((board.cells[i][j].getHeight()) / 2) - (board.dragCell.getHeight() / 2);
	    					
	    					board.dragCell.setPosition(dropX,dropY);
	    					board.dragCell.setVisible(true);
	    				
	    				}
	    			}
	    		}
	    	}
	    
	    }

		super.touchDragged(event, x, y, pointer);
	}
	
}
