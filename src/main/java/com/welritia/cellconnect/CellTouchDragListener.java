package com.welritia.cellconnect;

import java.util.ArrayList;

class CellTouchDragListener extends c.c.a.f.a.h {
	
	final CellConnectGameScreen board;
	final String cellKey;
	
	CellTouchDragListener(CellConnectGameScreen board, String cellKey) {
		this.board = board;
		this.cellKey = cellKey;
	}
	
	@Override
	public boolean a(c.c.a.f.a.f event, float x, float y, int pointer, int button) {

		if(board.directionCode[0] == 1)
		{
			board.soundManager.a();
			board.directionCode[0] = 2;
			
			// store row and column from where drag begin
			board.startRow = board.findCell(cellKey).J();
			board.selectedRow = board.startRow;
			
			board.startColumn = board.findCell(cellKey).N();
			board.selectedColumn = board.startColumn;
			
			board.selectedCell = board.findCell(cellKey);
			
			// Setup start selection
						
			float cellX = board.selectedCell.y() + ((board.selectedCell.x()) / 2) - ((board.dragCell.x()) / 2);
			float cellY = board.selectedCell.z() + ((board.selectedCell.o()) / 2) - (board.dragCell.o() / 2);
			
			board.dragCell.a(CellConnectGameScreen.cellSprites[CellConnectGameScreen.tileValues.indexOf((int) board.selectedCell.Q())]);
			board.dragCell.b(cellX,cellY);	
			board.dragHighlight.b(cellX, cellY);
			
			board.dragX = board.dragHighlight.y() + board.dragHighlight.x() / 2;
			board.dragY = board.dragHighlight.z() + board.dragHighlight.o() / 2;
			
			board.activeCell = board.findCell(cellKey);
			board.pulseActive = true;
			board.pulseActiveCell();
			
			// find the list of blocked positions
			board.blockedPositions = new ArrayList();
			
			for(int i = 0; i < 16; i++)
			{
				for(int j = 0; j < board.gridColumns; j++)
				{
					String key = i + "_" + j;
					
					c.b.b.h cell = board.findCell(key);
					
					if(cell != null)
					{
						if(cell.Q() != 0 && cell != board.selectedCell)
						{
							int value[] = {cell.J(), cell.N()};
						    board.blockedPositions.add(value);
						}
					}
					else
					{
						int value[] = {i, j};
						board.blockedPositions.add(value);
					}
				}
			}
		}
		
		return true;
	}
	
	@Override
	public void b(c.c.a.f.a.f event, float x, float y, int pointer, int button) {
	
		float px = board.boardGroup.y() + x;
		float py = board.boardGroup.z() + y;
		
		board.dragCell.b(false);
		
		if(board.findCell("5_0").y() <= px && board.findCell("5_0").z() <= py && board.findCell("5_0").y() + board.findCell("5_0").x() >= px && board.findCell("5_0").z() + board.findCell("5_0").o() >= py) {
			
			c.b.b.f.a("kgvjkagvdfgvajkfgawghfvasdghvfasghdvfgy ========== = = == = = = >> touchup");
			if(board.directionCode[0] == 2 && board.dropPending)
			{
				board.directionCode[0] = 3;
					board.endRow = board.findCell("5_0").J();
	                board.endColumn = board.findCell("5_0").N();
					
	                board.tappedCell = board.findCell("5_0");
					
					board.dragCell.b(false);
					board.nextLabel.b(false);					
					board.dropPending = false;				
					board.animateSelectedPath();// animate path
					board.clearActiveHighlight();
			}

		}
		
		super.b(event, x, y, pointer);
	}
	
	@Override
	public void b(c.c.a.f.a.f event, float x, float y, int pointer) {
		float px = board.boardGroup.y() + x;
		float py = board.boardGroup.z() + y;
		
	    if(board.directionCode[0] == 2)
	    {
	   c.b.b.f.a(" in first cell drag view ----- >> ");
	   	    	
	    	for(int i = 0; i < board.gridRows; i++)
	    	{
	    		for(int j = 0; j < board.gridColumns; j++)
	    		{
	    			float cx = board.cells[i][j].y();
	    			float cy = board.cells[i][j].z();

	    			
	    			if(cx <= px && cy <= py && cx + board.cells[i][j].x() >= px && cy + board.cells[i][j].o() >= py)
	    			{
	   c.b.b.f.a("In LOoop  if");
	    				if(board.cells[i][j].Q() == 0)	// only drop on free cells
	    				{
	    					board.dropPending = true;
	    					    					
	    					float dropX = cx + ((board.cells[i][j].x()) / 2) - ((board.dragCell.x()) / 2);
	    					float dropY = cy + ((board.cells[i][j].o()) / 2) - (board.dragCell.o() / 2);
	    					
	    					board.dragCell.b(dropX,dropY);
	    					board.dragCell.b(true);
	    				
	    				}
	    			}
	    		}
	    	}
	    
	    }

		super.b(event, x, y, pointer);
	}
	
}
