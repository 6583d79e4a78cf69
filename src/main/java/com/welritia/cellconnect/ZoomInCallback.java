package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ZoomInCallback implements TweenCallback {

    final ScoreAnimCallback parent;

    ZoomInCallback(ScoreAnimCallback scoreAnimCallback) {
        this.parent = scoreAnimCallback;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.parent.game.hiddenLabelOne.b(false);
        this.parent.game.showGroupEffect = true;
        Tween tween = Tween.b(this.parent.game.scoreValueLabel, 100, 0.5f);
        tween.c(this.parent.game.savedScore);
        tween.a(new GameStartCallback(this));
        ((Tween) tween.d(8)).a(this.parent.game.actionPool);
    }
}
