package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideButtonCallback2 implements TweenCallback {
    final ChainScoreAction owner;

    HideButtonCallback2(ChainScoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.outer.coinIconTwo.setVisible(false);
    }
}
