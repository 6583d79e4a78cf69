package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class FadeOutCallback implements TweenCallback {

    final ScoreAwardAction action;

    FadeOutCallback(ScoreAwardAction scoreAwardAction) {
        this.action = scoreAwardAction;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.action.screen.hintLabel2.b(false);
        this.action.screen.showUserGlow = true;
        Tween tween = Tween.b(this.action.screen.userScoreText, 100, 0.5f);
        tween.c(this.action.screen.stepCount);
        tween.a(new RobotTurnCallback3(this));
        ((Tween) tween.d(8)).a(this.action.screen.tweenManager);
    }
}
