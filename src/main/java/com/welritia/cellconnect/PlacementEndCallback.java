package com.welritia.cellconnect;

class PlacementEndCallback implements b.a.k {

	final CellScaleInCallback owner;
	
	PlacementEndCallback(CellScaleInCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
	}


}
