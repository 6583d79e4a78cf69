package com.welritia.cellconnect;

class HideHintCallback implements b.a.k {

	final ScoreAwardAction owner;
	
	HideHintCallback(ScoreAwardAction action) {
		this.owner = action;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		this.owner.screen.hintImage.b(false);
	}

}
