package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Timer;

import gamebase.core.common.Logger;

class ScoreAnimCallback implements b.a.k {
    final CellConnectScreen game;
    final ArrayList items;

    ScoreAnimCallback(CellConnectScreen game, ArrayList items) {
        this.game = game;
        this.items = items;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        this.game.soundPlayer.playMergeSound();

        for(int index = 0; index < this.items.size(); ++index) {
            ((CellConnectScreen.MergeStep)this.items.get(index)).getCell().b(false);
        }

        int scoreGain = this.game.targetCell.getValue() * this.items.size();
        int shownGain = this.game.targetCell.getValue() * this.items.size();
        int mergedValue = this.game.targetCell.getValue() * 4;
        b.a.i tween;
        // Merges reaching 512 or more award coins and a 1000 point bonus.
        if(mergedValue >= 512) {
            this.game.sparkEffect.a(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F);
            if(mergedValue == 512) {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 1L);
                this.game.greatImage.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.greatImage.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.greatImage.o() / 2.0F);
                this.game.greatImage.b(true);
                this.game.coinIconTwo.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.coinIconTwo.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.coinIconTwo.x() / 2.0F);
                this.game.coinIconTwo.b(true);
                tween = b.a.i.b(this.game.greatImage, 1, this.game.scaleFactor / 2.0F);
                tween.c(1.2F);
                tween.a(new ScaleUpCallback2(this));
                tween.d(8);
                tween.a(this.game.actionPool);
                tween = b.a.i.b(this.game.coinIconTwo, 200, this.game.scaleFactor);
                tween.a(this.game.coinIconOne.y(), this.game.coinIconOne.z());
                tween.a(new HideCallback(this));
                tween.d(8);
                tween.a(this.game.actionPool);
            } else {
                PreferenceManager.setCoins(PreferenceManager.getCoins() + 2L);
                this.game.awesomeImage.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.awesomeImage.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.awesomeImage.o() / 2.0F);
                this.game.awesomeImage.b(true);
                this.game.coinIconTwo.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.coinIconTwo.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.coinIconTwo.x() / 2.0F);
                this.game.coinIconTwo.b(true);
                if(this.game.actionTimer != null) {
                    this.game.actionTimer.cancel();
                }

                this.game.actionTimer = new Timer();
                this.game.actionTimer.schedule(new CenterTimerTask(this), 100L);
                tween = b.a.i.b(this.game.awesomeImage, 1, this.game.scaleFactor / 2.0F);
                tween.c(1.2F);
                tween.a(new FadeListener(this));
                tween.d(8);
                tween.a(this.game.actionPool);
                tween = b.a.i.b(this.game.coinIconTwo, 200, this.game.scaleFactor);
                tween.a(this.game.coinIconOne.y(), this.game.coinIconOne.z());
                tween.a(new DisableFlagListener(this));
                tween.d(8);
                tween.a(this.game.actionPool);
                if(this.game.actionTimer != null) {
                    this.game.actionTimer.cancel();
                }

                this.game.actionTimer = new Timer();
                this.game.actionTimer.schedule(new ShowAnimationTask(this), 200L);
            }

            this.game.showSparkEffect = true;
            if(this.game.actionTimer != null) {
                this.game.actionTimer.cancel();
            }

            this.game.actionTimer = new Timer();
            this.game.actionTimer.schedule(new ResetBallTimerTask(this), 800L);
            scoreGain += 1000;
            this.game.hiddenLabelFour.a("+1000");
            this.game.hiddenLabelFour.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F);
            this.game.hiddenLabelFour.b(true);
            tween = b.a.i.b(this.game.hiddenLabelFour, 200, 0.7F);
            tween.a(this.game.scoreValueLabel.y(), this.game.scoreValueLabel.z());
            tween.a(new HideScoreCallback(this));
            tween.d(8);
            tween.a(this.game.actionPool);
        } else {
            this.game.targetCell.setValue(this.game.targetCell.getValue() * 4);
            if(this.game.chainCells.size() == 5) {
                this.game.goodImage.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.goodImage.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.goodImage.o() / 2.0F);
                this.game.goodImage.b(true);
                tween = b.a.i.b(this.game.goodImage, 1, this.game.scaleFactor / 2.0F);
                tween.c(1.2F);
                tween.a(new ShowCoinCallback(this));
                tween.d(8);
                tween.a(this.game.actionPool);
            } else if(this.game.chainCells.size() == 6) {
                this.game.veryGoodImage.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.veryGoodImage.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.veryGoodImage.o() / 2.0F);
                this.game.veryGoodImage.b(true);
                tween = b.a.i.b(this.game.veryGoodImage, 1, this.game.scaleFactor / 2.0F);
                tween.c(1.2F);
                tween.a(new ScaleUpListener(this));
                tween.d(8);
                tween.a(this.game.actionPool);
            } else if(this.game.chainCells.size() > 6) {
                this.game.excellentImage.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F - this.game.excellentImage.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F - this.game.excellentImage.o() / 2.0F);
                this.game.excellentImage.b(true);
                tween = b.a.i.b(this.game.excellentImage, 1, this.game.scaleFactor / 2.0F);
                tween.c(1.2F);
                tween.a(new CellAnimationStarter(this));
                tween.d(8);
                tween.a(this.game.actionPool);
            }
        }

        Logger.log("========================= ERROR ========================= iii ");

        try {
            int currentScore = Integer.valueOf(this.game.scoreValueLabel.K().toString());
            this.game.savedScore = currentScore + scoreGain;
            if(PreferenceManager.getHighScore() <= this.game.savedScore) {
                PreferenceManager.setHighScore(this.game.savedScore);
                // Tell the dashboard that the best score changed.
                if(Dashboard.handler != null) {
                    Message message = new Message();
                    message.what = 127;
                    Dashboard.handler.sendMessage(message);
                }
            }

            this.game.soundPlayer.playScoreSound();
            PreferenceManager.setCurrentScore(this.game.savedScore);
            this.game.saveGame();
            this.game.hiddenLabelOne.a("+" + shownGain);
            this.game.hiddenLabelOne.b(this.game.targetCell.y() + this.game.targetCell.x() / 2.0F, this.game.targetCell.z() + this.game.targetCell.o() / 2.0F);
            this.game.hiddenLabelOne.b(true);
            if(PreferenceManager.isScorePopupEnabled()) {
                this.game.hiddenLabelOne.D();
                this.game.mainStage.a(this.game.hiddenLabelOne);
            }

            tween = b.a.i.b(this.game.hiddenLabelOne, 200, 0.7F);
            tween.a(this.game.scoreValueLabel.y(), this.game.scoreValueLabel.z());
            tween.a(new ZoomInCallback(this));
            tween.d(8);
            tween.a(this.game.actionPool);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= iii ");
            e.printStackTrace();
        }

    }
}
