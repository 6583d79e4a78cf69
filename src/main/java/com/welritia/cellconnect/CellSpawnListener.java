package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class CellSpawnListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        parent.board.spareLabelOne.setVisible(false);
        parent.board.showComputerStar = true;
        Tween scoreTwo =  Tween.to(parent.board.computerScoreLabel, 100, 0.5f);
        scoreTwo.target(parent.board.spareCounter);
        scoreTwo.setCallback(new TurnEndListener(this));
        scoreTwo.setCallbackTriggers(TweenCallback.COMPLETE);
        scoreTwo.start(parent.board.actionManager);
    }

    CellSpawnListener(ComputerScoreAction parent)
    {
        super();
        this.parent = parent;
    }

    final ComputerScoreAction parent;
}
