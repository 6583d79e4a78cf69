/*
 * Runs after the computer score tween. It pulses computerScoreText with two tweens, clears the
 * glow and resets the ghost cells. On the last move, if resolveRobotMatches returns false, it
 * saves the game and moves the glow to the user.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class UserTurnListener implements TweenCallback {
    final ScoreAnimListener owner;

    UserTurnListener(ScoreAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Both tweens start in the same call rather than one after the other, and each has its own
        // completion callback.
        Tween pulseUp = Tween.to(owner.owner.outer.computerScoreText, 400, 0.5f);
        pulseUp.target(1.3f, 1.3f);
        pulseUp.setCallback(new ShowResultAnimListener(this));
        pulseUp.setCallbackTriggers(TweenCallback.COMPLETE);
        pulseUp.start(owner.owner.outer.tweenManager);

        Tween pulseDown = Tween.to(owner.owner.outer.computerScoreText, 500, 0.5f);
        pulseDown.target(1.3f, 1.3f);
        pulseDown.setCallback(new ResultAnimListener(this));
        pulseDown.setCallbackTriggers(TweenCallback.COMPLETE);
        pulseDown.start(owner.owner.outer.tweenManager);

        owner.owner.outer.showComputerGlow = false;
        owner.owner.outer.resetGhostCellPositions();

        // Requires moveIndex to equal lastMoveIndex; resolveRobotMatches is called only then, and
        // a true result skips the save and the handoff.
        if (owner.owner.moveIndex == owner.owner.lastMoveIndex && !owner.owner.outer.resolveRobotMatches()) {
            owner.owner.outer.saveGame();
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== 333333333333 take a UserTurn");
            owner.owner.outer.moveGlowToUser();
        }
    }
}
