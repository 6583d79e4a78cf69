/*
 * Tween callback that plays the cell-move sound each time it fires, for whatever triggers the
 * tween holding it sets.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class PathStepCallback
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        game.soundManager.playCellMove();
    }

    PathStepCallback(CellConnectScreen screen)
    {
        super();
        game = screen;
    }

    final CellConnectScreen game;
}
