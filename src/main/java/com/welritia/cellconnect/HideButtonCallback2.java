package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;

class HideButtonCallback2 implements TweenCallback {
    final ChainScoreAction owner;

    HideButtonCallback2(ChainScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.skipButton.b(false);
    }
}
