package com.welritia.cellconnect;

class ScaleOutAnimationCallback implements b.a.k {

	final RobotTurnCallback3 owner;
	
	ScaleOutAnimationCallback(RobotTurnCallback3 callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		final b.a.i action = b.a.i.b(owner.owner.owner.game.scoreLabel, 500, (float)0.5);
		action.a(1.0F, 1.0F);
		action.a(new ShrinkEndCallback(this));
        action.d(8);
        action.a(owner.owner.owner.game.tweenManager);
	}

}
