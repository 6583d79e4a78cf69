package com.welritia.cellconnect;

import b.a.a_2;
import b.a.k;

class ResetListener implements k {
	final FadeListener owner;
	
	ResetListener (FadeListener def_arg){
		owner = def_arg;
	}

	@Override
	public void a(int type, a_2<?> source) {
		owner.owner.game.awesomeImage.m().M = 1.0f;
        owner.owner.game.awesomeImage.b(false);
	}
}
