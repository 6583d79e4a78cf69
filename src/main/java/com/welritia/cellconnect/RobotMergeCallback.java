/*
 * Tween callback that completes a robot merge on the playing screen. It plays the blast, hides
 * each moved cell, quadruples the target cell, adds the points to the computer score, saves, and
 * flies a +points label there with ShowFindRobotCallback on completion. A result of 512 or more
 * also earns 1000 points, a +1000 label with PanelHideAction, and a fresh main timer running
 * ResetBoardTask after moveDelay.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.welritia.utils.PreferenceManager;
import game.board.logic.GameCell;

import java.util.ArrayList;

class RobotMergeCallback implements TweenCallback {

	
	final PlayingScreen screen;
	final ArrayList moves;
	final GameCell cell;

	
	 RobotMergeCallback(PlayingScreen screen, ArrayList moves, GameCell cell) {
		this.screen = screen;
		this.moves = moves;
		this.cell = cell;
		
	}

	public void onEvent(int type, BaseTween<?> source) {
		screen.soundManager.playCellBlast();
		for (int i = 0; i < moves.size(); i++)
			((com.welritia.cellconnect.PlayingScreen.CellMove) moves
					.get(i)).getCell().setVisible(false);
		// Both are read before the value is quadrupled; points takes the bonus, while gained is
		// what the label shows. Value 32 with 4 moves gives 128 for each, and the cell becomes
		// 128.
		int points = cell.getValue() * moves.size();
		int gained = cell.getValue() * moves.size();
		// Value 128 reaches 512: with 4 moves the score rises by 512 + 1000 = 1512, while the
		// label still shows +512.
		if (cell.getValue() * 4 >= 512) {
			cell.setValue(cell.getValue() * 4);
			// Cancelling the previous main timer keeps a single ResetBoardTask pending.
			if (screen.mainTimer != null)
				screen.mainTimer.cancel();
			screen.mainTimer = new RenderThreadTimer();
			screen.mainTimer.schedule(new ResetBoardTask(this),
					screen.moveDelay);
			points += 1000;
			screen.computerBonusLabel.setText("+1000");
			screen.computerBonusLabel.setPosition(
					cell.getX() + cell.getWidth() / 2.0F,
					cell.getY() + cell.getHeight() / 2.0F);
			screen.computerBonusLabel.setVisible(true);
			Tween bonusTween = Tween.to(screen.computerBonusLabel,
					200, 0.7F);
			bonusTween.target(screen.computerScoreText.getX()
					+ screen.computerScore.getWidth() / 2.0F,
					screen.computerScoreText.getY()
							+ screen.computerScore.getHeight() / 3.0F);
			bonusTween.setCallback(new PanelHideAction(this));
			bonusTween.setCallbackTriggers(TweenCallback.COMPLETE);
			bonusTween.start(screen.tweenManager);
		} else {
			cell.setValue(cell.getValue() * 4);
		}
		try {

			// If the label text is not an integer, the exception is only printed. The score, the
			// save and the label are skipped, but the new cell value and any bonus tween remain.
			int currentScore = Integer.valueOf(screen.computerScoreText.getText().toString()).intValue();
			screen.savedScore = currentScore + points;
			PreferenceManager.setComputerScore(screen.savedScore);
			screen.soundManager.playScoreIncrease();
			screen.saveGame();
			screen.mergePointsLabel.setText((new StringBuilder())
					.append('+').append(gained).toString());
			screen.mergePointsLabel.setPosition(
					cell.getX() + cell.getWidth() / 2.0F,
					cell.getY() + cell.getHeight() / 2.0F);
			screen.mergePointsLabel.setVisible(true);
			Tween scoreTween = Tween.to(screen.mergePointsLabel,
					200, 0.7F);
			scoreTween.target(screen.computerScoreText.getX()
					+ screen.computerScore.getWidth() / 2.0F,
					screen.computerScoreText.getY()
							+ screen.computerScore.getHeight() / 3.0F);
			scoreTween.setCallback(new ShowFindRobotCallback(this));
			scoreTween.setCallbackTriggers(TweenCallback.COMPLETE);
			scoreTween.start(screen.tweenManager);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
