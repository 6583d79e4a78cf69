/*
 * Runs after the score count tween on scoreValueLabel completes. It starts two tweens on the label
 * toward (1.3, 1.3) with separate follow-ups, clears the group effect, re-enables touch and lays
 * out the shadow cells again.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class RobotTurnAnimationCallback implements TweenCallback {
    final UserTurnAnimationCallback owner;

    RobotTurnAnimationCallback(UserTurnAnimationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween grow = Tween.to(owner.owner.outer.scoreValueLabel, 400, 0.5f);
        grow.target(1.3f, 1.3f);
        grow.setCallback(new ScaleOutCallback(this));
        grow.setCallbackTriggers(TweenCallback.COMPLETE);
        grow.start(owner.owner.outer.tweenManager);

        Tween shrink = Tween.to(owner.owner.outer.scoreValueLabel, 500, 0.5f);
        shrink.target(1.3f, 1.3f);
        shrink.setCallback(new GrowAnimationCallback(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.owner.outer.tweenManager);

        owner.owner.outer.showGroupEffect = false;
        owner.owner.outer.canTouch = true;
        owner.owner.outer.layoutShadowCells();

        // The game is saved only on the last merge and only when checkMatches finds nothing. For
        // example, merge 2 of 3 skips the save, and && means checkMatches is not even called then.
        if (owner.owner.mergeNumber == owner.owner.mergeCount && !owner.owner.outer.checkMatches()) {

            owner.owner.outer.saveGame();
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
        }
    }
}
