package com.welritia.cellconnect;

class XcUpdateRunnable implements Runnable{

		final PlayingScreen game;

		XcUpdateRunnable(PlayingScreen screen){
			this.game = screen;
		}

		@Override
		public void run(){
            this.game.tryRandomMove();
		}
    }
