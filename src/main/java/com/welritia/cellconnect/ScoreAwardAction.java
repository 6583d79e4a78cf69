package com.welritia.cellconnect;

import android.os.Message;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import com.welritia.utils.PreferenceManager;
import com.boardgame.common.GameCell;
import com.boardgame.common.Logger;

import java.util.ArrayList;
import java.util.Timer;

class ScoreAwardAction extends PlayingScreen.CellAnimListener {

    final PlayingScreen screen;

    final ArrayList moves;

    final GameCell targetCell;

    final int moveIndex;

    final int lastMoveIndex;

    ScoreAwardAction(PlayingScreen playingScreen, GameCell gameCell, ArrayList arrayList, GameCell gameCell2, int index, int lastIndex) {
        playingScreen.super(gameCell);
        this.screen = playingScreen;
        this.moves = arrayList;
        this.targetCell = gameCell2;
        this.moveIndex = index;
        this.lastMoveIndex = lastIndex;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        for (int i = 0; i < this.moves.size(); i++) {
            ((PlayingScreen.CellMove) this.moves.get(i)).getCell().b(false);
        }
        int points = this.targetCell.getValue() * this.moves.size();
        int shownPoints = this.targetCell.getValue() * this.moves.size();
        // Reaching 512 or more earns a 1000 point bonus
        if (this.targetCell.getValue() * 4 >= 512) {
            getCell().d(this.targetCell.getValue() * 4);
            if (this.screen.mainTimer != null) {
                this.screen.mainTimer.cancel();
            }
            this.screen.mainTimer = new Timer();
            Timer timer = this.screen.mainTimer;
            ResetScaleTask resetScaleTask = new ResetScaleTask(this);
            timer.schedule(resetScaleTask, this.screen.moveDelay);
            points += 1000;
            this.screen.saveGame();
            this.screen.hintLabel3.a("+1000");
            this.screen.hintLabel3.b(this.targetCell.y() + (this.targetCell.x() / 2.0f), this.targetCell.z() + (this.targetCell.o() / 2.0f));
            this.screen.hintLabel3.b(true);
            Tween bonusTween = Tween.b(this.screen.hintLabel3, 200, 0.7f);
            bonusTween.a(this.screen.userScoreText.y() + (this.screen.userScoreText.x() / 2.0f), this.screen.userScoreText.z() + (this.screen.userScoreText.o() / 3.0f));
            bonusTween.a(new HideHintCallback(this));
            ((Tween) bonusTween.d(8)).a(this.screen.tweenManager);
        } else {
            getCell().d(this.targetCell.getValue() * 4);
        }
        try {
            this.screen.stepCount = Integer.valueOf(this.screen.userScoreText.K().toString()) + points;
            if (PreferenceManager.getBestScore() <= this.screen.stepCount) {
                PreferenceManager.setBestScore(this.screen.stepCount);
                if (Dashboard.handler != null) {
                    Message message = new Message();
                    message.what = 127;
                    Dashboard.handler.sendMessage(message);
                }
            }
            PreferenceManager.setCurrentScore(this.screen.stepCount);
            this.screen.saveGame();
            this.screen.hintLabel2.a("+" + shownPoints);
            this.screen.hintLabel2.b(this.targetCell.y() + (this.targetCell.x() / 2.0f), this.targetCell.z() + (this.targetCell.o() / 2.0f));
            this.screen.hintLabel2.b(true);
            Tween scoreTween = Tween.b(this.screen.hintLabel2, 200, 0.7f);
            scoreTween.a(this.screen.userScoreText.y() + (this.screen.userScoreText.x() / 2.0f), this.screen.userScoreText.z() + (this.screen.userScoreText.o() / 3.0f));
            scoreTween.a(new FadeOutCallback(this));
            ((Tween) scoreTween.d(8)).a(this.screen.tweenManager);
        } catch (NumberFormatException e) {
            Logger.log("========================= ERROR ========================= jjjjj ");
            e.printStackTrace();
        }
    }
}
