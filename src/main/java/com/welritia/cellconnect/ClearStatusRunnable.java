package com.welritia.cellconnect;

class ClearStatusRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        host.owner.game.coinButton.setText("   ");
    }

    ClearStatusRunnable(FlashMessageTask flashmessagetask)
    {
        super();
        host = flashmessagetask;
    }

    final FlashMessageTask host;
}
