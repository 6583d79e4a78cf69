package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class PauseAnimListener
    implements TweenCallback
{

    @Override
    public void onEvent(int i, BaseTween<?> tween)
    {
        game.soundPlayer.playCellMove();
    }

    PauseAnimListener(CellConnectScreen screen)
    {
        super();
        game = screen;
    }

    final CellConnectScreen game;
}
