/*
 * Arms a fresh RenderThreadTimer on the screen to run FlashMessageTask 1.5 seconds later.
 */
package com.welritia.cellconnect;


class FlashScheduleRunnable implements Runnable
{

    @Override
    public void run()
    {
        // Cancelled before it is replaced, so the field only ever refers to the timer now in use.
        if(game.actionTimer != null)
            game.actionTimer.cancel();
        game.actionTimer = new RenderThreadTimer();
        game.actionTimer.schedule(new FlashMessageTask(this), 1500L);
    }

    FlashScheduleRunnable(CellConnectScreen screen)
    {
        super();
        game = screen;
    }

    final CellConnectScreen game;
}
