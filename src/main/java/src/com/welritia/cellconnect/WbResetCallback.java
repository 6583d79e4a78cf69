package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class WbResetCallback implements TweenCallback {

		final ScaleInCallback2 owner;

		WbResetCallback(ScaleInCallback2 callback){
			this.owner = callback;
		}

		@Override
		public void onEvent(int type, BaseTween<?> source){
			this.owner.board.refreshBoard();
		}
	}
