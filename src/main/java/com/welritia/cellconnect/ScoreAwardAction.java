/*
 * Scores a merge once its tween completes. It hides the moved cells, sets the resulting cell to
 * four times the target's value, adds the points to savedScore, updates the best and current score
 * in preferences and flies a "+points" label to the score text. The chain then goes on through
 * FadeOutCallback and AwardRobotTurnCallback, which uses moveIndex and lastMoveIndex to start the
 * robot turn only after the last move. Large merges also fly a bonus label and schedule a
 * ResetScaleTask timer.
 */
package com.welritia.cellconnect;

import android.os.Message;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.welritia.utils.PreferenceManager;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class ScoreAwardAction extends PlayingScreen.CellCallback {

    final PlayingScreen screen;

    final ArrayList moves;

    final GameCell targetCell;

    final int moveIndex;

    final int lastMoveIndex;

    ScoreAwardAction(PlayingScreen screen, GameCell cell, ArrayList moves, GameCell targetCell, int moveIndex, int lastMoveIndex) {
        // CellCallback is an inner class of PlayingScreen, so the screen is passed as the
        // enclosing instance of the superclass.
        screen.super(cell);
        this.screen = screen;
        this.moves = moves;
        this.targetCell = targetCell;
        this.moveIndex = moveIndex;
        this.lastMoveIndex = lastMoveIndex;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        for (int i = 0; i < this.moves.size(); i++) {
            ((PlayingScreen.CellMove) this.moves.get(i)).getCell().setVisible(false);
        }
        // points later gains the bonus but shownPoints does not, so the label never includes it.
        // E.g. a target value of 8 with 3 moves gives 24. A target of 128 with 3 moves shows 384,
        // adds 1384 and sets the cell to 512.
        int points = this.targetCell.getValue() * this.moves.size();
        int shownPoints = this.targetCell.getValue() * this.moves.size();
        // Reaching 512 or more earns a 1000 point bonus
        if (this.targetCell.getValue() * 4 >= 512) {
            getCell().setValue(this.targetCell.getValue() * 4);
            if (this.screen.mainTimer != null) {
                this.screen.mainTimer.cancel();
            }
            this.screen.mainTimer = new RenderThreadTimer();
            this.screen.mainTimer.schedule(new ResetScaleTask(this), this.screen.moveDelay);
            points += 1000;
            this.screen.saveGame();
            this.screen.userBonusLabel.setText("+1000");
            this.screen.userBonusLabel.setPosition(this.targetCell.getX() + (this.targetCell.getWidth() / 2.0f), this.targetCell.getY() + (this.targetCell.getHeight() / 2.0f));
            this.screen.userBonusLabel.setVisible(true);
            Tween bonusTween = Tween.to(this.screen.userBonusLabel, 200, 0.7f);
            bonusTween.target(this.screen.userScoreText.getX() + (this.screen.userScoreText.getWidth() / 2.0f), this.screen.userScoreText.getY() + (this.screen.userScoreText.getHeight() / 3.0f));
            bonusTween.setCallback(new HideHintCallback(this));
            bonusTween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.screen.tweenManager);
        } else {
            getCell().setValue(this.targetCell.getValue() * 4);
        }
        try {
            // On the first move the base comes from the displayed score text; later moves add onto
            // savedScore. E.g. text "100" plus 24 points gives 124. Text that is not an integer
            // throws NumberFormatException, which skips everything after it, so the label flight
            // and the robot-turn chain never start.
            this.screen.savedScore = (this.moveIndex == 1 ? Integer.valueOf(this.screen.userScoreText.getText().toString()) : this.screen.savedScore) + points;
            // The comparison includes equality, so matching the best score also rewrites it and
            // sends message 127.
            if (PreferenceManager.getBestScore() <= this.screen.savedScore) {
                PreferenceManager.setBestScore(this.screen.savedScore);
                if (Dashboard.handler != null) {
                    Message message = new Message();
                    message.what = 127;
                    Dashboard.handler.sendMessage(message);
                }
            }
            PreferenceManager.setCurrentScore(this.screen.savedScore);
            this.screen.saveGame();
            this.screen.awardPointsLabel.setText("+" + shownPoints);
            this.screen.awardPointsLabel.setPosition(this.targetCell.getX() + (this.targetCell.getWidth() / 2.0f), this.targetCell.getY() + (this.targetCell.getHeight() / 2.0f));
            this.screen.awardPointsLabel.setVisible(true);
            Tween scoreTween = Tween.to(this.screen.awardPointsLabel, 200, 0.7f);
            scoreTween.target(this.screen.userScoreText.getX() + (this.screen.userScoreText.getWidth() / 2.0f), this.screen.userScoreText.getY() + (this.screen.userScoreText.getHeight() / 3.0f));
            scoreTween.setCallback(new FadeOutCallback(this));
            scoreTween.setCallbackTriggers(TweenCallback.COMPLETE).start(this.screen.tweenManager);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= jjjjj ");
            e.printStackTrace();
        }
    }
}
