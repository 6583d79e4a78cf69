package com.welritia.cellconnect;

import com.badlogic.gdx.Gdx;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The game screens' timer: it waits on its own thread, then hands each task to the render thread, which runs it at
 * the start of the next frame, where the stage, its actors and the tweens are used.
 */
class RenderThreadTimer extends Timer {

	/**
	 * Only this overload is wrapped. Periodic schedule and scheduleAtFixedRate still run on the
	 * timer thread.
	 */
	@Override
	public void schedule(final TimerTask task, long delay) {
		super.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling the timer stops only tasks not yet posted. A task already posted
				// still runs on the next frame.
				Gdx.app.postRunnable(task);
			}
		}, delay);
	}
}
