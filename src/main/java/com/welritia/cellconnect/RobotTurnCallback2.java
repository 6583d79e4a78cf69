package com.welritia.cellconnect;

class RobotTurnCallback2 implements b.a.k {

	final CellConnectScreen board;
	
	RobotTurnCallback2(CellConnectScreen board) {
		this.board = board;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		if(!board.checkMatches())
			{ c.b.b.f.a(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
				
				board.canTouch=true;
			}
		board.saveGame();
		
	}

}
