package com.welritia.cellconnect;

class SlideEndCallback implements b.a.k {

	final ExpandEndCallback owner;
	
	SlideEndCallback(ExpandEndCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		
		
	}

}
