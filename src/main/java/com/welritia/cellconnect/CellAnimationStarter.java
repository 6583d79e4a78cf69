package com.welritia.cellconnect;

class CellAnimationStarter implements b.a.k {

	final ScoreAnimCallback screen;
	
	CellAnimationStarter(ScoreAnimCallback callback) {
		this.screen = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		
		 b.a.i action=b.a.i.b(screen.game.comboImage, 108, (float) screen.game.scaleFactor/2);
		 action.a((float)1.0,(float)1.0,(float) 0.0);
		 action.a(new CellResetCallback(this));
         action.d(8);
         action.a(screen.game.actionPool);
	}

}
