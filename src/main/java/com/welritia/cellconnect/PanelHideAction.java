/*
 * Tween completion callback that hides the computer bonus label on the screen held by its
 * RobotMergeCallback owner.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class PanelHideAction implements TweenCallback {
    final RobotMergeCallback owner;

    PanelHideAction(RobotMergeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.screen.computerBonusLabel.setVisible(false);
    }
}
