/*
 * Second stage after CellMergeListener: once the "+sum" popup arrives, hides it, shows the
 * computer star and counts computerScoreLabel up to board.targetScore over half a second, then
 * hands over to ShowNearestRobotListener.
 */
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
        parent.board.scorePopupTwo.setVisible(false);
        parent.board.showComputerStar = true;
        Tween countUp =  Tween.to(parent.board.computerScoreLabel, 100, 0.5f);
        countUp.target(parent.board.targetScore);
        countUp.setCallback(new ShowNearestRobotListener(this));
        countUp.setCallbackTriggers(TweenCallback.COMPLETE);
        countUp.start(parent.board.actionManager);
    }

    ShowCellListener(CellMergeListener parent)
    {
        super();
        this.parent = parent;
    }

    final CellMergeListener parent;
}
