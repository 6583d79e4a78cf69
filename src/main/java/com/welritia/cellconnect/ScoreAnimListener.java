/*
 * Runs when the award points label lands. It hides the label, sets showComputerGlow and tweens
 * computerScoreText toward savedScore over 0.5 on tweenManager; UserTurnListener continues when
 * that ends.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ScoreAnimListener implements TweenCallback {
    final RobotScoreAwardAction owner;

    ScoreAnimListener(RobotScoreAwardAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.awardPointsLabel.setVisible(false);
        owner.outer.showComputerGlow = true;

        Tween tween = Tween.to(owner.outer.computerScoreText, 100, 0.5f);
        tween.target(owner.outer.savedScore);
        tween.setCallback(new UserTurnListener(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(owner.outer.tweenManager);
    }
}
