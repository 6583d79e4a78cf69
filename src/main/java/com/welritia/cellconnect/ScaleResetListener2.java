package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleResetListener2 implements TweenCallback {
    final ScaleUpCallback2 owner;

    ScaleResetListener2(ScaleUpCallback2 s) {
        owner = s;
    }

    @Override
    public void onEvent(int t, BaseTween<?> source) {
        owner.screen.game.greatImage.getColor().alpha = 1.0f;
        owner.screen.game.greatImage.setVisible(false);
    }
}
