/*
 * Runs after the computer score count tween completes. It starts two tweens at once on the
 * computer score text, each toward (1.3, 1.3) with its own follow-up, turns off the computer glow
 * and resets the ghost cell positions.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class FindRobotCallback implements TweenCallback {
    final ShowFindRobotCallback owner;

    FindRobotCallback(ShowFindRobotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Both tweens run in the same tweenManager at the same time, so their completion callbacks
        // fire independently, not one after the other.
        Tween grow = Tween.to(owner.owner.screen.computerScoreText, 400, 0.5f);
        grow.target(1.3f, 1.3f);
        grow.setCallback(new RobotFindAnimationCallback(this));
        grow.setCallbackTriggers(TweenCallback.COMPLETE);
        grow.start(owner.owner.screen.tweenManager);

        Tween shrink = Tween.to(owner.owner.screen.computerScoreText, 500, 0.5f);
        shrink.target(1.3f, 1.3f);
        shrink.setCallback(new FindRobotAnimationCallback(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(owner.owner.screen.tweenManager);

        owner.owner.screen.showComputerGlow = false;

        Logger.log("==========================>> Called Form if in findnearestrobot View ");
        owner.owner.screen.resetGhostCellPositions();

        // Only when resolveRobotMatches returns false does the turn pass to the user: the game is
        // saved, the glow moves and touch is re-enabled.
        if (!owner.owner.screen.resolveRobotMatches()) {
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a UserTurn   1111 ");
            owner.owner.screen.saveGame();
            owner.owner.screen.moveGlowToUser();
            owner.owner.screen.touchEnabled = true;
        }
    }
}
