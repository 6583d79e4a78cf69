/*
 * Runnable that calls tryRandomMove on the PlayingScreen it was built with.
 */
package com.welritia.cellconnect;

class RandomMoveRunnable implements Runnable{

		final PlayingScreen game;

		RandomMoveRunnable(PlayingScreen screen){
			this.game = screen;
		}

		@Override
		public void run(){
            this.game.tryRandomMove();
		}
    }
