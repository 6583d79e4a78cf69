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
    final ArrayList selected;
    final GameCell cell3;
    final int currentPlayer;
    final int targetPlayer;

    RobotScoreAwardAction(PlayingScreen screen, GameCell tile, ArrayList matches, GameCell source, int turn, int move) {
        screen.super(tile);
        outer = screen;
        selected = matches;
        cell3 = source;
        currentPlayer = turn;
        targetPlayer = move;
    }

    @Override
    public void onEvent(int t, BaseTween<?> source) {
        for (int i = 0; i < selected.size(); i++) {
            ((PlayingScreen.CellMove) selected.get(i)).getCell().setVisible(false);
        }

        int scoreDelta = cell3.getValue() * selected.size();
        int baseScore = cell3.getValue() * selected.size();

        if (cell3.getValue() * 4 >= 512) {
            if (outer.mainTimer != null) outer.mainTimer.cancel();
            outer.mainTimer = new RenderThreadTimer();
            outer.mainTimer.schedule(new ResetBoardTimerTask(this), outer.moveDelay);

            getCell().setValue(cell3.getValue() * 4);
            scoreDelta += 1000;
            outer.saveGame();

            outer.hintLabel4.setText("+1000");
            outer.hintLabel4.setPosition(cell3.getX() + cell3.getWidth() / 2f, cell3.getY() + cell3.getHeight() / 2f);
            outer.hintLabel4.setVisible(true);

            Tween anim = Tween.to(outer.hintLabel4, 200, 0.7f);
            anim.target(outer.computerScoreText.getX() + outer.computerScore.getWidth() / 2f, outer.computerScoreText.getY() + outer.computerScore.getHeight() / 3f);
            anim.setCallback(new HideIconListener(this));
            anim.setCallbackTriggers(TweenCallback.COMPLETE);
            anim.start(outer.tweenManager);
        } else {
            getCell().setValue(cell3.getValue() * 4);
        }

        try {
            String score = outer.computerScoreText.getText().toString();
            int currentScore = Integer.valueOf(score);
            outer.moveCount = (currentPlayer == 1 ? currentScore : outer.moveCount) + scoreDelta;

            PreferenceManager.setComputerScore(outer.moveCount);
            outer.saveGame();

            outer.hintLabel2.setText("+" + baseScore);
            outer.hintLabel2.setPosition(cell3.getX() + cell3.getWidth() / 2f, cell3.getY() + cell3.getHeight() / 2f);
            outer.hintLabel2.setVisible(true);

            Tween anim = Tween.to(outer.hintLabel2, 200, 0.7f);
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
