package com.welritia.cellconnect;

class FadeEndCallback implements b.a.k {

	final ScaleInAnimationCallback owner;
	
	FadeEndCallback(ScaleInAnimationCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		
		
	}

}
