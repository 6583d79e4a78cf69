package com.welritia.cellconnect;

class CellResetCallback implements b.a.k {

	final CellAnimationStarter owner;
	
	CellResetCallback(CellAnimationStarter starter) {
		this.owner = starter;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		 this.owner.screen.game.comboImage.m().M=1;
		 this.owner.screen.game.comboImage.b(false);
	}

}
