package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ResetScaleCallback2 implements TweenCallback {
    final PopAnimationListener owner;

    ResetScaleCallback2(PopAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.action.outer.awesomeImage.getColor().a = 1;
        owner.action.outer.awesomeImage.setVisible(false);
    }
}
