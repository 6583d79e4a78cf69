package com.welritia.cellconnect;

import b.a.a_2;
import b.a.i;
import b.a.k;
import c.game.board.GameCell;

class ScaleInListener implements k {
	final CellConnectGameScreen owner;
	final GameCell sprite;
	final GameCell target;
	
	ScaleInListener (CellConnectGameScreen def_arg, GameCell def_arg_1, GameCell def_arg_2){
		owner = def_arg;
		sprite = def_arg_1;
		target = def_arg_2;
	}

	@Override
	public void a(int type, a_2<?> source) {
		if(owner.hintsEnabled){
			 // Animate Arrows Hiding
			 owner.arrowImage.b(false);
			 i move_in = i.b(owner.hand, 200, 3);
			 move_in.a(sprite.y() + sprite.x()/2 - owner.hand.x(),
					 sprite.z() - owner.hand.x()/2 - owner.hand.x()/3);
			 move_in.a(new BoardRefreshCallback (this));
			 ((a_2<?>) move_in).d(8);
			 move_in.a(owner.actionManager);
		}
	}
}
