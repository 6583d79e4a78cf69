/*
 * Tween callback that settles one player merge chain on CellConnectScreen once its animation ends.
 * It hides the chained cells, works out the points, then branches on four times the merge value.
 * At 512 or more it pays coins, shows the great or awesome badge, flies a +1000 label and queues
 * steps on the screen's shared actionTimer. Below that it writes the new value into the target
 * cell and shows a badge chosen by chain length. Last, it adds the points to the running score,
 * updates the best score, saves, and flies a "+points" label that continues in
 * UserTurnAnimationCallback.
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

class ChainScoreAction extends CellConnectScreen.CellActionListener {
    final CellConnectScreen outer;
    /**
     * Raw list whose elements are cast to CellConnectScreen.MergeStep; its size is the chain
     * length, which is both the score multiplier and the badge selector.
     */
    final ArrayList selected;
    /**
     * Its value drives the scoring, and its centre is where the badges, the coin and the points
     * label appear.
     */
    final GameCell mergeCell;
    /**
     * A value of 1 makes the score restart from the label text; any other value adds onto the
     * screen's savedScore from earlier merges.
     */
    final int mergeNumber;
    final int mergeCount;

    ChainScoreAction(CellConnectScreen screen, GameCell tile, ArrayList matches, GameCell mergeCell, int mergeNumber, int mergeCount) {
        // CellActionListener is an inner class of CellConnectScreen, so its constructor needs the
        // enclosing screen instance, passed through this qualified super call.
        screen.super(tile);
        outer = screen;
        selected = matches;
        this.mergeCell = mergeCell;
        this.mergeNumber = mergeNumber;
        this.mergeCount = mergeCount;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // The chained cells are hidden first, so only the merge target stays visible during the
        // effects below.
        for (int i = 0; i < selected.size(); i++) {
            ((CellConnectScreen.MergeStep) selected.get(i)).getCell().setVisible(false);
        }

        // Points are the merge value times the chain length, e.g. value 32 with 5 cells gives 160.
        // scoreDelta may gain the 1000 bonus, while baseScore keeps the plain figure for the "+"
        // label.
        int scoreDelta = mergeCell.getValue() * selected.size();
        int baseScore = mergeCell.getValue() * selected.size();
        // Example: a value of 128 quadruples to 512 and takes the coin branch; a value of 32
        // quadruples to 128 and takes the badge branch.
        int newValue = mergeCell.getValue() * 4;

        // merges reaching 512 or more award coins and a 1000 point bonus
        if (newValue >= 512) {
            outer.sparkEffect.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f);
            // one timer holds this merge's coin and next-turn steps
            if (outer.actionTimer != null) outer.actionTimer.cancel();
            outer.actionTimer = new RenderThreadTimer();
            // Exactly 512 pays one coin and shows the great badge; anything larger, such as 1024
            // from a 256 cell, pays two coins and shows the awesome badge.
            if (newValue == 512) {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 1);
                outer.greatImage.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.greatImage.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.greatImage.getHeight() / 2f);
                outer.greatImage.setVisible(true);

                outer.coinIconTwo.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.coinIconTwo.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.coinIconTwo.getHeight() / 2f);
                outer.coinIconTwo.setVisible(true);

                Tween anim = Tween.to(outer.greatImage, 1, outer.scaleFactor / 2f);
                anim.target(1.2f);
                anim.setCallback(new MenuAnimationCallback(this));
                anim.setCallbackTriggers(TweenCallback.COMPLETE);
                anim.start(outer.tweenManager);

                Tween move = Tween.to(outer.coinIconTwo, 200, outer.scaleFactor);
                move.target(outer.coinIconOne.getX(), outer.coinIconOne.getY());
                move.setCallback(new HideCoinIconCallback(this));
                move.setCallbackTriggers(TweenCallback.COMPLETE);
                move.start(outer.tweenManager);
            } else {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 2);
                outer.awesomeImage.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.awesomeImage.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.awesomeImage.getHeight() / 2f);
                outer.awesomeImage.setVisible(true);

                Tween anim = Tween.to(outer.awesomeImage, 1, outer.scaleFactor / 2f);
                anim.target(1.2f);
                anim.setCallback(new PopAnimationListener(this));
                anim.setCallbackTriggers(TweenCallback.COMPLETE);
                anim.start(outer.tweenManager);

                outer.coinIconTwo.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.coinIconTwo.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.coinIconTwo.getHeight() / 2f);
                outer.coinIconTwo.setVisible(true);

                // Runs 100 ms later on actionTimer, alongside the coin tween; the task is dropped
                // if a later big merge cancels the timer first.
                outer.actionTimer.schedule(new PositionUpdateTask(this), 100);

                Tween move = Tween.to(outer.coinIconTwo, 200, outer.scaleFactor);
                move.target(outer.coinIconOne.getX(), outer.coinIconOne.getY());
                move.setCallback(new HideCoinLabelListener(this));
                move.setCallbackTriggers(TweenCallback.COMPLETE);
                move.start(outer.tweenManager);

                outer.actionTimer.schedule(new ShowPanelTask(this), 200);
            }

            outer.showSparkEffect = true;
            // Scheduled after the branch, so both coin paths share the same 800 ms delay before
            // NextTurnTask.
            outer.actionTimer.schedule(new NextTurnTask(this), 800);

            // The bonus goes only into scoreDelta; the +1000 label below shows it apart from
            // baseScore.
            scoreDelta += 1000;
            outer.saveGame();

            outer.hiddenLabelThree.setText("+1000");
            // The bonus label starts at the screen's targetCell centre, not at the merge cell, and
            // takes 0.7 to reach the score label.
            outer.hiddenLabelThree.setPosition(outer.targetCell.getX() + outer.targetCell.getWidth() / 2f, outer.targetCell.getY() + outer.targetCell.getHeight() / 2f);
            outer.hiddenLabelThree.setVisible(true);

            Tween flyUp = Tween.to(outer.hiddenLabelThree, 200, 0.7f);
            flyUp.target(outer.scoreValueLabel.getX(), outer.scoreValueLabel.getY());
            flyUp.setCallback(new HideMoveLabelListener(this));
            flyUp.setCallbackTriggers(TweenCallback.COMPLETE);
            flyUp.start(outer.tweenManager);
        } else {
            // Below 512 the target cell takes four times the merge value, e.g. 32 becomes 128.
            getCell().setValue(mergeCell.getValue() * 4);
            // Chains of 5 show good, chains of 6 show very good and longer chains show excellent;
            // chains shorter than 5 show no badge.
            if (selected.size() == 5) {
                outer.goodImage.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.goodImage.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.goodImage.getHeight() / 2f);
                outer.goodImage.setVisible(true);

                Tween anim = Tween.to(outer.goodImage, 1, outer.scaleFactor / 2f);
                anim.target(1.2f);
                anim.setCallback(new CellHighlightListener(this));
                anim.setCallbackTriggers(TweenCallback.COMPLETE);
                anim.start(outer.tweenManager);
            } else if (selected.size() == 6) {
                outer.veryGoodImage.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.veryGoodImage.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.veryGoodImage.getHeight() / 2f);
                outer.veryGoodImage.setVisible(true);

                Tween anim = Tween.to(outer.veryGoodImage, 1, outer.scaleFactor / 2f);
                anim.target(1.2f);
                anim.setCallback(new NextScaleCallback(this));
                anim.setCallbackTriggers(TweenCallback.COMPLETE);
                anim.start(outer.tweenManager);
            } else if (selected.size() > 6) {
                outer.excellentImage.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f - outer.excellentImage.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f - outer.excellentImage.getHeight() / 2f);
                outer.excellentImage.setVisible(true);

                Tween anim = Tween.to(outer.excellentImage, 1, outer.scaleFactor / 2f);
                anim.target(1.2f);
                anim.setCallback(new ScaleInCallback(this));
                anim.setCallbackTriggers(TweenCallback.COMPLETE);
                anim.start(outer.tweenManager);
            }
        }

        // Integer.valueOf throws NumberFormatException when the score label text is not a plain
        // integer. In that case the score, the best score, the save and the "+" label below are
        // all skipped.
        try {
            String score = outer.scoreValueLabel.getText().toString();
            int currentScore = Integer.valueOf(score);
            // Example: with label "300", mergeNumber 1 and scoreDelta 160 the result is 460; a
            // next merge with delta 64 then gives 524 from savedScore, without reading the label
            // again.
            outer.savedScore = (mergeNumber == 1 ? currentScore : outer.savedScore) + scoreDelta;

            // Because of <=, a score equal to the stored best also rewrites it and sends message
            // code 127 to Dashboard's handler, if one exists.
            if (PreferenceManager.getBestScore() <= outer.savedScore) {
                PreferenceManager.setBestScore(outer.savedScore);
                if (Dashboard.handler != null) {
                    Message msg = new Message();
                    msg.what = 127;
                    Dashboard.handler.sendMessage(msg);
                }
            }

            PreferenceManager.setScore(outer.savedScore);
            outer.saveGame();

            // Shows baseScore, so the 1000 bonus appears only on its own label.
            outer.hiddenLabelTwo.setText("+" + baseScore);
            outer.hiddenLabelTwo.setPosition(mergeCell.getX() + mergeCell.getWidth() / 2f, mergeCell.getY() + mergeCell.getHeight() / 2f);
            outer.hiddenLabelTwo.setVisible(true);

            Tween flyUp = Tween.to(outer.hiddenLabelTwo, 200, 0.7f);
            flyUp.target(outer.scoreValueLabel.getX(), outer.scoreValueLabel.getY());
            flyUp.setCallback(new UserTurnAnimationCallback(this));
            flyUp.setCallbackTriggers(TweenCallback.COMPLETE);
            flyUp.start(outer.tweenManager);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= jjjjj ");
            e.printStackTrace();
        }
    }
}
