/*
 * Runs when RobotScoreAction's popup reaches the score label. It hides the popup, sets
 * showUserStar and tweens userScoreLabel toward targetScore over 0.5 on actionManager;
 * RobotTurnListener continues when that ends.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class RobotScaleListener implements TweenCallback {
    final RobotScoreAction owner;

    RobotScaleListener(RobotScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.scorePopupOne.setVisible(false);
        owner.outer.showUserStar = true;

        Tween tween = Tween.to(owner.outer.userScoreLabel, 100, 0.5f);
        // targetScore was already computed by RobotScoreAction before the popup flew.
        tween.target(owner.outer.targetScore);
        tween.setCallback(new RobotTurnListener(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(owner.outer.actionManager);
    }
}
