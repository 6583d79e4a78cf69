/*
 * Tween callback for one move of a robot turn. It hides the moved cells, sets the listener's cell
 * to four times the target's value, adds the points to the computer score, saves, and flies a
 * +points label with ScoreAnimListener on completion. At 512 or more it also adds 1000, saves at
 * once, shows a +1000 label handled by HideIconListener, and restarts the main timer with
 * ResetBoardTimerTask after moveDelay.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.welritia.utils.PreferenceManager;

import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class RobotScoreAwardAction extends PlayingScreen.CellCallback {
    final PlayingScreen outer;
    final ArrayList moves;
    final GameCell targetCell;
    final int moveIndex;
    final int lastMoveIndex;

    RobotScoreAwardAction(PlayingScreen screen, GameCell cell, ArrayList moves, GameCell targetCell, int moveIndex, int lastMoveIndex) {
        // Qualified superclass call: CellCallback is an inner class of PlayingScreen and needs
        // screen as its enclosing instance.
        screen.super(cell);
        outer = screen;
        this.moves = moves;
        this.targetCell = targetCell;
        this.moveIndex = moveIndex;
        this.lastMoveIndex = lastMoveIndex;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        for (int i = 0; i < moves.size(); i++) {
            ((PlayingScreen.CellMove) moves.get(i)).getCell().setVisible(false);
        }

        // Both are read from the target before any value changes; scoreDelta takes the bonus,
        // while baseScore is what the label shows. A target of 16 with 5 moves gives 80, and the
        // cell becomes 64.
        int scoreDelta = targetCell.getValue() * moves.size();
        int baseScore = targetCell.getValue() * moves.size();

        if (targetCell.getValue() * 4 >= 512) {
            if (outer.mainTimer != null) outer.mainTimer.cancel();
            outer.mainTimer = new RenderThreadTimer();
            outer.mainTimer.schedule(new ResetBoardTimerTask(this), outer.moveDelay);

            getCell().setValue(targetCell.getValue() * 4);
            scoreDelta += 1000;
            // Saved here as well, so the new value is stored even if the score parse below fails.
            outer.saveGame();

            outer.computerBonusLabel.setText("+1000");
            outer.computerBonusLabel.setPosition(targetCell.getX() + targetCell.getWidth() / 2f, targetCell.getY() + targetCell.getHeight() / 2f);
            outer.computerBonusLabel.setVisible(true);

            Tween anim = Tween.to(outer.computerBonusLabel, 200, 0.7f);
            anim.target(outer.computerScoreText.getX() + outer.computerScore.getWidth() / 2f, outer.computerScoreText.getY() + outer.computerScore.getHeight() / 3f);
            anim.setCallback(new HideIconListener(this));
            anim.setCallbackTriggers(TweenCallback.COMPLETE);
            anim.start(outer.tweenManager);
        } else {
            getCell().setValue(targetCell.getValue() * 4);
        }

        try {
            String score = outer.computerScoreText.getText().toString();
            int currentScore = Integer.valueOf(score);
            // Only the first move (moveIndex 1) starts from the label; later moves add to the
            // savedScore left by earlier ones. With a savedScore of 300 and a delta of 80, move 2
            // stores 380. The label is still parsed on every move, so a non-integer text skips the
            // update each time.
            outer.savedScore = (moveIndex == 1 ? currentScore : outer.savedScore) + scoreDelta;

            PreferenceManager.setComputerScore(outer.savedScore);
            outer.saveGame();

            outer.awardPointsLabel.setText("+" + baseScore);
            outer.awardPointsLabel.setPosition(targetCell.getX() + targetCell.getWidth() / 2f, targetCell.getY() + targetCell.getHeight() / 2f);
            outer.awardPointsLabel.setVisible(true);

            Tween anim = Tween.to(outer.awardPointsLabel, 200, 0.7f);
            anim.target(outer.computerScoreText.getX() + outer.computerScore.getWidth() / 2f, outer.computerScoreText.getY() + outer.computerScore.getHeight() / 3f);
            anim.setCallback(new ScoreAnimListener(this));
            anim.setCallbackTriggers(TweenCallback.COMPLETE);
            anim.start(outer.tweenManager);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= jjjjj ");
            e.printStackTrace();
        }
    }
}
