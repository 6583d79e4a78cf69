package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowCellListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        parent.board.spareLabelTwo.setVisible(false);
        parent.board.showComputerStar = true;
        Tween scoreTwo =  Tween.to(parent.board.computerScoreLabel, 100, 0.5f);
        scoreTwo.target(parent.board.spareCounter);
        scoreTwo.setCallback(new ShowNearestRobotListener(this));
        scoreTwo.setCallbackTriggers(TweenCallback.COMPLETE);
        scoreTwo.start(parent.board.actionManager);
    }

    ShowCellListener(CellMergeListener parent)
    {
        super();
        this.parent = parent;
    }

    final CellMergeListener parent;
}
