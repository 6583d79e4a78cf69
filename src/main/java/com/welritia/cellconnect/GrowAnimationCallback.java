package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class GrowAnimationCallback implements TweenCallback {
    final RobotTurnAnimationCallback outer;

    GrowAnimationCallback(RobotTurnAnimationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

        Tween shrink = Tween.b(outer.owner.owner.outer.backButton, 500, 0.5f);
        shrink.a(1, 1);
        shrink.setCallback(new EmptyAnimCallback2(this));
        shrink.d(8);
        shrink.a(outer.owner.owner.outer.tweenManager);
    }
}
