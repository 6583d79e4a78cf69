package com.welritia.cellconnect;

import b.a.a_2;
import b.a.k;

class SessionCallback implements k {
	final ZoomOutCallback owner;

	SessionCallback(ZoomOutCallback zoomOut) {
		owner = zoomOut;
	}

	@Override
	public void a(int type, a_2<?> source) {
		owner.owner.game.onZoomOutFinished();
	}
}
