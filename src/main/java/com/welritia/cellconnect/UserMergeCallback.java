/*
 * Tween callback that completes a player merge. It stops the running sound, hides every entry's
 * cell, quadruples destCell and adds the points to the player's score. It then records best and
 * last scores, saves, and flies a +points label with ShowCellCallback on completion. At 512 or
 * more it also adds 1000, flies a +1000 label handled by HideButtonCallback, and restarts the main
 * timer with HideIndicatorTask after moveDelay.
 */
package com.welritia.cellconnect;

import android.os.Message;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

import java.util.ArrayList;

class UserMergeCallback implements TweenCallback {
	final PlayingScreen game;
	final ArrayList entries;

	UserMergeCallback(PlayingScreen game, ArrayList entries) {
		this.game = game;
		this.entries = entries;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.soundManager.stopSound();
		for (int i = 0; i < entries.size(); i++) {
			PlayingScreen.CellMove move = (PlayingScreen.CellMove) entries
					.get(i);
			move.getCell().setVisible(false);
		}
		// Both are read before destCell is quadrupled; points takes any bonus, while shownPoints
		// is what the label shows. Value 64 with 3 entries gives 192, and destCell becomes 256,
		// below the bonus.
		int points = game.destCell.getValue() * entries.size();
		int shownPoints = game.destCell.getValue() * entries.size();

		// Value 128 with 3 entries: destCell becomes 512, and the score rises by 384 + 1000 = 1384
		// while the label shows +384.
		if (game.destCell.getValue() * 4 >= 512) {

			if (game.mainTimer != null) {
				game.mainTimer.cancel();
			}
			game.mainTimer = new RenderThreadTimer();
			game.mainTimer.schedule(new HideIndicatorTask(
					UserMergeCallback.this), game.moveDelay);

			game.destCell.setValue(game.destCell.getValue() * 4);

			points += 1000;
			game.userBonusLabel.setText("+1000");
			game.userBonusLabel.setPosition(game.destCell.getX()
					+ game.destCell.getWidth() / 2f, game.destCell.getY()
					+ game.destCell.getHeight() / 2f);
			game.userBonusLabel.setVisible(true);

			Tween bonusTween = Tween.to(game.userBonusLabel, 200, .7f);
			bonusTween.target(game.userScoreText.getX() + game.userScoreText.getWidth()
					/ 2f, game.userScoreText.getY()
					+ game.userScoreText.getHeight() / 3f);
			bonusTween.setCallback(new HideButtonCallback(UserMergeCallback.this));
			bonusTween.setCallbackTriggers(TweenCallback.COMPLETE);
			bonusTween.start(game.tweenManager);

		} else {
			game.destCell.setValue(game.destCell.getValue() * 4);
		}

		try {
			// A non-integer score text jumps to the catch, which skips the best score, the last
			// score, the save and the label; destCell's new value and any bonus tween remain.
			int score = Integer.valueOf(game.userScoreText.getText().toString());
			game.savedScore = (score + points);

			// A tie also counts, so reaching the best score exactly stores it again and posts
			// message 127 to the Dashboard's handler, if one exists.
			if (PreferenceManager.getBestScore() <= game.savedScore) {
				PreferenceManager.setBestScore(game.savedScore);
				if (Dashboard.handler != null) {
					Message msgObj = new Message();
					msgObj.what = 127;
					Dashboard.handler.sendMessage(msgObj);
				}
			}

			game.soundManager.playScoreIncrease();
			PreferenceManager.setLastScore(game.savedScore);
			game.saveGame();

			game.mergePointsLabel.setText("+" + shownPoints);
			game.mergePointsLabel.setPosition(game.destCell.getX()
					+ game.destCell.getWidth() / 2f, game.destCell.getY()
					+ game.destCell.getHeight() / 2f);
			game.mergePointsLabel.setVisible(true);

			Tween scoreTween = Tween.to(game.mergePointsLabel, 200, .7f);
			scoreTween.target(game.userScoreText.getX() + game.userScoreText.getWidth()
					/ 2f, game.userScoreText.getY()
					+ game.userScoreText.getHeight() / 3f);
			scoreTween.setCallback(new ShowCellCallback(UserMergeCallback.this));
			scoreTween.setCallbackTriggers(TweenCallback.COMPLETE);
			scoreTween.start(game.tweenManager);

		} catch (NumberFormatException e) {
			Logger.log("========================= ERROR ========================= iii ");
			e.printStackTrace();
		}
	}
}
