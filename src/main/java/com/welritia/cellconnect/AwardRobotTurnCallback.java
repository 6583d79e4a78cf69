/*
 * Runs when the tween of userScoreText toward savedScore completes. It pulses the score text with
 * two tweens, turns the user glow off and resets the ghost cell positions. Only on the last move
 * of a sequence, and only when resolveUserMatches() returns false, it saves the game, schedules a
 * ScreenRefreshTimerTask after robotTurnDelay and moves the glow to the computer.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class AwardRobotTurnCallback implements TweenCallback {

    final FadeOutCallback parent;

    AwardRobotTurnCallback(FadeOutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Both scale tweens start on the same manager within this call, each with its own
        // completion callback that receives this object.
        Tween scaleIn = Tween.to(this.parent.action.screen.userScoreText, 400, 0.5f);
        scaleIn.target(1.3f, 1.3f);
        scaleIn.setCallback(new ScaleInAnimationCallback(this));
        scaleIn.setCallbackTriggers(TweenCallback.COMPLETE).start(this.parent.action.screen.tweenManager);
        Tween scaleOut = Tween.to(this.parent.action.screen.userScoreText, 500, 0.5f);
        scaleOut.target(1.3f, 1.3f);
        scaleOut.setCallback(new ScaleOutAnimationCallback(this));
        scaleOut.setCallbackTriggers(TweenCallback.COMPLETE).start(this.parent.action.screen.tweenManager);
        this.parent.action.screen.showUserGlow = false;
        this.parent.action.screen.resetGhostCellPositions();
        // After the last move has been animated, schedule the computer's turn
        if (this.parent.action.moveIndex == this.parent.action.lastMoveIndex) {
            // A true result skips the save, the timer and the glow move.
            if (!this.parent.action.screen.resolveUserMatches()) {
                this.parent.action.screen.saveGame();
                Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
                // An earlier timer still held in mainTimer is cancelled before the field is
                // replaced with a new one.
                if (this.parent.action.screen.mainTimer != null) {
                    this.parent.action.screen.mainTimer.cancel();
                }
                this.parent.action.screen.mainTimer = new RenderThreadTimer();
                this.parent.action.screen.mainTimer.schedule(new ScreenRefreshTimerTask(this), this.parent.action.screen.robotTurnDelay);
                this.parent.action.screen.moveGlowToComputer();
            }
        }
    }
}
