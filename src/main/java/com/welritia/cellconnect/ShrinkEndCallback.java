package com.welritia.cellconnect;

class ShrinkEndCallback implements b.a.k {

	final ScaleOutAnimationCallback owner;
	
	ShrinkEndCallback(ScaleOutAnimationCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		
		
	}

}
