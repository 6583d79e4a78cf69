package com.welritia.cellconnect;

class ScaleInAnimationCallback implements b.a.k {

	final RobotTurnCallback3 owner;
	
	ScaleInAnimationCallback(RobotTurnCallback3 callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		
		
		final b.a.i action = b.a.i.b(owner.owner.owner.game.scoreLabel, 400, (float)0.5);
		action.a(1.0F, 1.0F);
		action.a(new FadeEndCallback(this));
        action.d(8);
		
        action.a(owner.owner.owner.game.tweenManager);
	}

}
