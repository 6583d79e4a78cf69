package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideScoreCallback implements TweenCallback {
    final ScoreAnimCallback gameLoop;

    HideScoreCallback(ScoreAnimCallback gameLoop) {
        this.gameLoop = gameLoop;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.gameLoop.game.hiddenLabelFour.setVisible(false);
    }
}
