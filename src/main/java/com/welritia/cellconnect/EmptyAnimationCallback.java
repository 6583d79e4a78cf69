package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;

class EmptyAnimationCallback implements TweenCallback {
    final RobotFindAnimationCallback outer;

    EmptyAnimationCallback(RobotFindAnimationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

    }
}
