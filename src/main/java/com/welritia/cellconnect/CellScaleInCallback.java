package com.welritia.cellconnect;

class CellScaleInCallback implements b.a.k {

	final GameStartCallback owner;
	
	CellScaleInCallback(GameStartCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		final b.a.i action = b.a.i.b(owner.owner.screen.game.scoreValueLabel, 400, (float)0.5);
		action.a(1.0F, 1.0F);
		action.a(new PlacementEndCallback(this));
        action.d(8);
        action.a(owner.owner.screen.game.actionPool);
	}

}
