/*
 * Runs when the award points label reaches the score text. It hides that label, turns the user
 * glow on and tweens userScoreText toward savedScore over half a second. When that tween
 * completes, control passes to AwardRobotTurnCallback.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class FadeOutCallback implements TweenCallback {

    final ScoreAwardAction action;

    FadeOutCallback(ScoreAwardAction action) {
        this.action = action;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.action.screen.awardPointsLabel.setVisible(false);
        this.action.screen.showUserGlow = true;
        Tween tween = Tween.to(this.action.screen.userScoreText, 100, 0.5f);
        tween.target(this.action.screen.savedScore);
        tween.setCallback(new AwardRobotTurnCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.action.screen.tweenManager);
    }
}
