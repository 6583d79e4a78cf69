package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowFindRobotCallback implements TweenCallback {
    final ScoreUpdateListener owner;

    ShowFindRobotCallback(ScoreUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.game.touchOverlay.setVisible(false);

        owner.game.undoAvailable = true;
        Tween shrink = Tween.to(owner.game.dragHighlight, 100, 0.5f);
        shrink.target(owner.game.spareFlagA);
        shrink.setCallback(new FindRobotCallback(this));
        shrink.setCallbackTriggers(8);
        shrink.start(owner.game.resetCounterB);

    }
}
