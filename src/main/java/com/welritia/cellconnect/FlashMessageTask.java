/*
 * After its delay, slides the coin button over half a second to an x equal to the back button's
 * width minus its own width, keeping its y. It then clears the button's text through
 * ClearStatusRunnable; putting both in one sequence makes the clear wait until the move ends.
 */
package com.welritia.cellconnect;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.TimerTask;

class FlashMessageTask extends TimerTask
{

    @Override
    public void run()
    {
        owner.game.coinButton.addAction(Actions.sequence(Actions.moveTo(owner.game.backButton.getWidth() - owner.game.coinButton.getWidth(), owner.game.coinButton.getY(), 0.5f, Interpolation.smoother), Actions.run(new ClearStatusRunnable(this))));
    }

    FlashMessageTask(FlashScheduleRunnable runnable)
    {
        super();
        owner = runnable;
    }

    final FlashScheduleRunnable owner;
}
