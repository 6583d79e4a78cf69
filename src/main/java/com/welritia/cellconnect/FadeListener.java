package com.welritia.cellconnect;

import b.a.a_2;
import b.a.i;
import b.a.k;

class FadeListener implements k {
	final ScoreAnimCallback owner;
	
	FadeListener (ScoreAnimCallback def_arg){
		owner = def_arg;
	}

	@Override
	public void a(int type, a_2<?> source) {
		 i slide_3 = i.b(owner.game.awesomeImage, 
                 108, owner.game.scaleFactor / 2.0f);
         slide_3.a(1.0f, 1f, 0);
         slide_3.a(new ResetListener (this));
         ((a_2<?>) slide_3).d(8);
         slide_3.a(owner.game.actionPool);
	}
}
