package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BoardRefreshCallback implements TweenCallback {

    final ScaleInListener listener;

    BoardRefreshCallback(ScaleInListener scaleInListener) {
        this.listener = scaleInListener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (this.listener.screen.hintsEnabled) {
            this.listener.screen.placeArrow(this.listener.arrowStart, this.listener.arrowEnd);
        }
    }
}
