/*
 * Tween callback that stops the sound and, when the path's last cell matches the captured
 * destination, moves the captured source's value into it. It then empties the source, resets the
 * drag and tail state, saves, and merges the robot cell.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.GameCell;

import java.util.ArrayList;

class ResetTurnCallback implements TweenCallback {
	final PlayingScreen game;
	final ArrayList items;
	final GameCell destCell;
	final GameCell sourceCell;

	ResetTurnCallback(PlayingScreen game, ArrayList items, GameCell destCell, GameCell sourceCell) {
		this.game = game;
		this.items = items;
		this.destCell = destCell;
		this.sourceCell = sourceCell;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.soundManager.stopSound();
		// Uses the cells captured at construction, not the screen's current ones, and needs a
		// non-empty list.
		if (((GameCell) items.get(items.size() - 1)).getName().equalsIgnoreCase(destCell.getName())) {
			((GameCell) items.get(items.size() - 1)).setValue(sourceCell.getValue());
			sourceCell.setValue(0);
			game.dragImage.setVisible(false);
			game.pathAnimating = false;
			game.tailEffect.reset();
			items.clear();
			game.saveGame();
			// Merging runs only after the move and the save have finished.
			PlayingScreen.mergeRobotCell(game, destCell);
		}
	}
}
