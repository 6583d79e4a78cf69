/*
 * First link of the computer score chain. On completion it hides the merge points label and turns
 * on the computer glow, then starts a type-100 tween on the computer score text toward savedScore
 * over 0.5 s, with FindRobotCallback run when it completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowFindRobotCallback implements TweenCallback {
    final RobotMergeCallback owner;

    ShowFindRobotCallback(RobotMergeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.screen.mergePointsLabel.setVisible(false);

        owner.screen.showComputerGlow = true;
        Tween shrink = Tween.to(owner.screen.computerScoreText, 100, 0.5f);
        shrink.target(owner.screen.savedScore);
        shrink.setCallback(new FindRobotCallback(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.screen.tweenManager);

    }
}
