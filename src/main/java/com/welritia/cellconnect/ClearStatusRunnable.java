/*
 * Blanks the coin button's text with three spaces; it runs last in FlashMessageTask's action
 * sequence, after the button has slid into place.
 */
package com.welritia.cellconnect;

class ClearStatusRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        host.owner.game.coinButton.setText("   ");
    }

    ClearStatusRunnable(FlashMessageTask task)
    {
        super();
        host = task;
    }

    final FlashMessageTask host;
}
