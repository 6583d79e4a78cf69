package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideButtonCallback implements TweenCallback {
    final BonusScoreCallback owner;

    HideButtonCallback(BonusScoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.owner.game.scoreValueLabel.setVisible(false);
    }
}
