package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;

class ResetScaleCallback2 implements TweenCallback {
    final PopAnimationListener owner;

    ResetScaleCallback2(PopAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.owner.outer.activeCell.m().M = 1;
        owner.owner.outer.activeCell.b(false);
    }
}
