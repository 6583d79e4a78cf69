package com.welritia.cellconnect;

import java.util.ArrayList;

class HighlightCellCallback implements b.a.k 
{
	final CellConnectScreen board;
	final ArrayList cells;
	final int index;
	
	HighlightCellCallback(CellConnectScreen board, ArrayList cells, int index) 
	{
		this.board = board;
		this.cells = cells;
		this.index = index;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) 
	{
		((c.b.b.c_2) cells.get(index)).m().M=1;
	}

}
