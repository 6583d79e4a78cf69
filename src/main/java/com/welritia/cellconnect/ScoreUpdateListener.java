package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;
import core.game.common.GameCell;

import java.util.ArrayList;
import java.util.Timer;

class ScoreUpdateListener implements b.a.k {

	
	final PlayingScreen screen;
	final ArrayList moves;
	final GameCell cell;

	
	 ScoreUpdateListener(PlayingScreen playscreen, ArrayList alist, GameCell gameCell ) {
		screen = playscreen;
		moves = alist;
		cell = gameCell ;
		
	}

	public void a(int type, b.a.a_2<?> source) {
		screen.soundManager.playCellBlast();
		for (int i = 0; i < moves.size(); i++)
			((com.welritia.cellconnect.PlayingScreen.CellMove) moves
					.get(i)).getCell().b(false);
		int points = cell.getValue() * moves.size();
		int gained = cell.getValue() * moves.size();
		if (cell.getValue() * 4 >= 512) {
			cell.setValue(cell.getValue() * 4);
			if (screen.mainTimer != null)
				screen.mainTimer.cancel();
			screen.mainTimer = new Timer();
			screen.mainTimer.schedule(new ResetBoardTask(this),
					screen.moveDelay);
			points += 1000;
			screen.hintLabel4.a("+1000");
			screen.hintLabel4.b(
					cell.y() + cell.x() / 2.0F,
					cell.z() + cell.o() / 2.0F);
			screen.hintLabel4.b(true);
			b.a.i bonusTween = b.a.i.b(screen.hintLabel4,
					200, 0.7F);
			bonusTween.a(screen.computerScoreText.y()
					+ screen.computerScore.x() / 2.0F,
					screen.computerScoreText.z()
							+ screen.computerScore.o() / 3.0F);
			bonusTween.a(new PanelHideAction(this));
			bonusTween.d(8);
			bonusTween.a(screen.tweenManager);
		} else {
			cell.setValue(cell.getValue() * 4);
		}
		try {

			int currentScore = Integer.valueOf(screen.computerScoreText.K().toString()).intValue();
			screen.stepCount = currentScore + points;
			PreferenceManager.setScore(screen.stepCount);
			screen.soundManager.playScoreIncrease();
			screen.saveGame();
			screen.hintLabel1.a((new StringBuilder())
					.append('+').append(gained).toString());
			screen.hintLabel1.b(
					cell.y() + cell.x() / 2.0F,
					cell.z() + cell.o() / 2.0F);
			screen.hintLabel1.b(true);
			b.a.i scoreTween = b.a.i.b(screen.hintLabel1,
					200, 0.7F);
			scoreTween.a(screen.computerScoreText.y()
					+ screen.computerScore.x() / 2.0F,
					screen.computerScoreText.z()
							+ screen.computerScore.o() / 3.0F);
			scoreTween.a(new ShowFindRobotCallback(this));
			scoreTween.d(8);
			scoreTween.a(screen.tweenManager);
		} catch (NumberFormatException numberformatexception) {
			numberformatexception.printStackTrace();
		}
	}
}
