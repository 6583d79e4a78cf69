package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;

class PanelHideAction implements TweenCallback {
    final ScoreUpdateListener owner;

    PanelHideAction(ScoreUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.game.touchOverlay.b(false);
    }
}
