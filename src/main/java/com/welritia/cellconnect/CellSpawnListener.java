/*
 * After a score popup finishes, hides scorePopupOne, shows the computer star and tweens
 * computerScoreLabel toward board.targetScore over half a second. TurnEndListener runs when that
 * count-up completes.
 */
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
        parent.board.scorePopupOne.setVisible(false);
        parent.board.showComputerStar = true;
        Tween countUp =  Tween.to(parent.board.computerScoreLabel, 100, 0.5f);
        countUp.target(parent.board.targetScore);
        countUp.setCallback(new TurnEndListener(this));
        countUp.setCallbackTriggers(TweenCallback.COMPLETE);
        countUp.start(parent.board.actionManager);
    }

    CellSpawnListener(ComputerScoreAction parent)
    {
        super();
        this.parent = parent;
    }

    /**
     * Its board supplies the widgets, the tween manager and the target score.
     */
    final ComputerScoreAction parent;
}
