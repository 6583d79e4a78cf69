package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class RobotFindAnimationCallback implements TweenCallback {
    final FindRobotCallback owner;

    RobotFindAnimationCallback(FindRobotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween shrink = Tween.b(owner.owner.owner.game.dragHighlight, 400, 0.5f);
        shrink.a(1, 1);
        shrink.setCallback(new EmptyAnimationCallback(this));
        shrink.d(8);
        shrink.a(owner.owner.owner.game.resetCounterB);
    }
}
