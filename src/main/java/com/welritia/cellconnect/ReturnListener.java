package com.welritia.cellconnect;

import b.a.a_2;
import b.a.k;

class ReturnListener implements k{
	final ScaleOutListener owner;
	
	ReturnListener (ScaleOutListener def_arg){
		owner = def_arg;
	}

	@Override
	public void a(int type, a_2<?> source) {
		if(owner.owner.hintsEnabled){
		 owner.owner.animateMoveArrow(owner.sprite, owner.target);
		}
	}
}
