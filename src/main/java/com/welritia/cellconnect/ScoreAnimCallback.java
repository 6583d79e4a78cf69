/*
 * Runs when a merge tween completes. It hides the merged cells, quadruples the target cell's
 * value, adds score and starts the feedback animations. Merges whose quadrupled value reaches 512
 * or more also give coins, a 1000 point bonus and a spark effect, and leave the value change to
 * ResetBallTimerTask on actionTimer. Smaller merges pick a praise image by sameNumberGroup's size.
 * The new score is the label's number plus the gain. It is stored, checked against the high score,
 * saved, and shown as a popup that flies toward the score label.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import java.util.ArrayList;

import game.board.logic.Logger;

class ScoreAnimCallback implements TweenCallback {
    final CellConnectScreen game;
    /**
     * MergeStep entries for the cells consumed by the merge; each is cast when read.
     */
    final ArrayList items;

    ScoreAnimCallback(CellConnectScreen game, ArrayList items) {
        this.game = game;
        this.items = items;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.game.soundManager.playCellBlast();

        for(int index = 0; index < this.items.size(); ++index) {
            ((CellConnectScreen.MergeStep)this.items.get(index)).getCell().setVisible(false);
        }

        // Example: target value 8 with 4 items gives 32. scoreGain may later take the 1000 bonus.
        int scoreGain = this.game.targetCell.getValue() * this.items.size();
        // Same value as scoreGain at first, but it never takes the bonus, so the popup shows only
        // the base gain.
        int shownGain = this.game.targetCell.getValue() * this.items.size();
        // Example: 128 gives 512, the 1 coin case; 256 gives 1024, the 2 coin case; 32 gives 128,
        // the plain case.
        int mergedValue = this.game.targetCell.getValue() * 4;
        Tween tween;
        // Merges reaching 512 or more award coins and a 1000 point bonus.
        if(mergedValue >= 512) {
            // The spark is centred on the target cell.
            this.game.sparkEffect.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F);
            // One timer holds this merge's coin and reset steps.
            if(this.game.actionTimer != null) {
                this.game.actionTimer.cancel();
            }

            this.game.actionTimer = new RenderThreadTimer();
            // Exactly 512 gives 1 coin and the "great" image. Anything higher gives 2 coins and
            // the "awesome" image.
            if(mergedValue == 512) {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 1L);
                // Centres the image on the cell: x = cellX + cellW/2 - imgW/2. Example: cell x
                // 100, width 80, image width 120 gives 80.
                this.game.greatImage.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.greatImage.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.greatImage.getHeight() / 2.0F);
                this.game.greatImage.setVisible(true);
                this.game.coinIconTwo.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.coinIconTwo.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.coinIconTwo.getHeight() / 2.0F);
                this.game.coinIconTwo.setVisible(true);
                tween = Tween.to(this.game.greatImage, 1, this.game.scaleFactor / 2.0F);
                tween.target(1.2F);
                tween.setCallback(new ScaleUpCallback2(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
                // The coin runs toward coinIconOne's position for the full scaleFactor; the praise
                // tween above takes half that.
                tween = Tween.to(this.game.coinIconTwo, 200, this.game.scaleFactor);
                tween.target(this.game.coinIconOne.getX(), this.game.coinIconOne.getY());
                tween.setCallback(new HideCallback(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
            } else {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 2L);
                this.game.awesomeImage.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.awesomeImage.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.awesomeImage.getHeight() / 2.0F);
                this.game.awesomeImage.setVisible(true);
                this.game.coinIconTwo.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.coinIconTwo.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.coinIconTwo.getHeight() / 2.0F);
                this.game.coinIconTwo.setVisible(true);
                // Only the 2 coin branch schedules these extra steps: CenterTimerTask at 100 ms
                // and ShowAnimationTask at 200 ms.
                this.game.actionTimer.schedule(new CenterTimerTask(this), 100L);
                tween = Tween.to(this.game.awesomeImage, 1, this.game.scaleFactor / 2.0F);
                tween.target(1.2F);
                tween.setCallback(new FadeListener(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
                tween = Tween.to(this.game.coinIconTwo, 200, this.game.scaleFactor);
                tween.target(this.game.coinIconOne.getX(), this.game.coinIconOne.getY());
                tween.setCallback(new DisableFlagListener(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
                this.game.actionTimer.schedule(new ShowAnimationTask(this), 200L);
            }

            this.game.showSparkEffect = true;
            // The spark stays on and the cell keeps its old value for 800 ms, until
            // ResetBallTimerTask quadruples it.
            this.game.actionTimer.schedule(new ResetBallTimerTask(this), 800L);
            // Example: value 128 with 4 items gives shownGain 512 and scoreGain 1512.
            scoreGain += 1000;
            this.game.hiddenLabelFour.setText("+1000");
            this.game.hiddenLabelFour.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F);
            this.game.hiddenLabelFour.setVisible(true);
            // The +1000 label travels to the score label in 0.7 s, and HideScoreCallback hides it
            // there.
            tween = Tween.to(this.game.hiddenLabelFour, 200, 0.7F);
            tween.target(this.game.scoreValueLabel.getX(), this.game.scoreValueLabel.getY());
            tween.setCallback(new HideScoreCallback(this));
            tween.setCallbackTriggers(TweenCallback.COMPLETE);
            tween.start(this.game.tweenManager);
        } else {
            // Below 512 the ×4 takes effect at once, with no spark or coins.
            this.game.targetCell.setValue(this.game.targetCell.getValue() * 4);
            // Praise goes by group size: 5 gives good, 6 very good, more than 6 excellent. Fewer
            // than 5 shows no image.
            if(this.game.sameNumberGroup.size() == 5) {
                this.game.goodImage.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.goodImage.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.goodImage.getHeight() / 2.0F);
                this.game.goodImage.setVisible(true);
                tween = Tween.to(this.game.goodImage, 1, this.game.scaleFactor / 2.0F);
                tween.target(1.2F);
                tween.setCallback(new ShowCoinCallback(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
            } else if(this.game.sameNumberGroup.size() == 6) {
                this.game.veryGoodImage.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.veryGoodImage.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.veryGoodImage.getHeight() / 2.0F);
                this.game.veryGoodImage.setVisible(true);
                tween = Tween.to(this.game.veryGoodImage, 1, this.game.scaleFactor / 2.0F);
                tween.target(1.2F);
                tween.setCallback(new ScaleUpListener(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
            } else if(this.game.sameNumberGroup.size() > 6) {
                this.game.excellentImage.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F - this.game.excellentImage.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F - this.game.excellentImage.getHeight() / 2.0F);
                this.game.excellentImage.setVisible(true);
                tween = Tween.to(this.game.excellentImage, 1, this.game.scaleFactor / 2.0F);
                tween.target(1.2F);
                tween.setCallback(new CellAnimationStarter(this));
                tween.setCallbackTriggers(TweenCallback.COMPLETE);
                tween.start(this.game.tweenManager);
            }
        }

        Logger.log("========================= ERROR ========================= iii ");

        try {
            // The total comes from the label text. If that text is not a number,
            // NumberFormatException skips everything below, including save and popup.
            int currentScore = Integer.valueOf(this.game.scoreValueLabel.getText().toString());
            this.game.savedScore = currentScore + scoreGain;
            // Uses <=, so tying the high score also rewrites it and notifies the dashboard.
            if(PreferenceManager.getHighScore() <= this.game.savedScore) {
                PreferenceManager.setHighScore(this.game.savedScore);
                // Tell the dashboard that the best score changed.
                if(Dashboard.handler != null) {
                    Message message = new Message();
                    message.what = 127;
                    Dashboard.handler.sendMessage(message);
                }
            }

            this.game.soundManager.playScoreIncrease();
            // The score is stored before saveGame, so the save sees the new total.
            PreferenceManager.setScore(this.game.savedScore);
            this.game.saveGame();
            this.game.hiddenLabelOne.setText("+" + shownGain);
            this.game.hiddenLabelOne.setPosition(this.game.targetCell.getX() + this.game.targetCell.getWidth() / 2.0F, this.game.targetCell.getY() + this.game.targetCell.getHeight() / 2.0F);
            this.game.hiddenLabelOne.setVisible(true);
            // Removing and re-adding the popup puts it last among mainStage's actors, so it draws
            // above them.
            if(PreferenceManager.isScorePopupEnabled()) {
                this.game.hiddenLabelOne.remove();
                this.game.mainStage.addActor(this.game.hiddenLabelOne);
            }

            // The popup flies to the score label in 0.7 s, and ZoomInCallback runs on completion.
            tween = Tween.to(this.game.hiddenLabelOne, 200, 0.7F);
            tween.target(this.game.scoreValueLabel.getX(), this.game.scoreValueLabel.getY());
            tween.setCallback(new ZoomInCallback(this));
            tween.setCallbackTriggers(TweenCallback.COMPLETE);
            tween.start(this.game.tweenManager);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= iii ");
            e.printStackTrace();
        }

    }
}
