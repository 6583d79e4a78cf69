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
        owner.owner.outer.activeCell.getColor().a = 1;
        owner.owner.outer.activeCell.setVisible(false);
    }
}
