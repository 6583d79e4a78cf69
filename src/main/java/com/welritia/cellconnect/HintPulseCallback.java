/*
 * Tween callback that, when fired, tweens the screen's hand cursor with type 1 to 1.0 over 0.5 on
 * the screen's tween manager. On completion, HandCursorResetCallback passes control to
 * animateHint().
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class HintPulseCallback implements TweenCallback {

    final CellConnectScreen screen;

    HintPulseCallback(CellConnectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween tween = Tween.to(this.screen.handCursor, 1, 0.5f);
        tween.target(1.0f);
        tween.setCallback(new HandCursorResetCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.screen.tweenManager);
    }
}
