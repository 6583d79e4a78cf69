package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class PanelHideAction implements TweenCallback {
    final ScoreUpdateListener owner;

    PanelHideAction(ScoreUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.game.touchOverlay.setVisible(false);
    }
}
