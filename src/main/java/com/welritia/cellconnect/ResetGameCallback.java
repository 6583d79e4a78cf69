/*
 * Tween callback that stops the sound. If the path's last cell is the screen's destination cell,
 * it moves the source value there, empties the source, resets the drag and tail state, saves, and
 * rescans the nearest views.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.GameCell;

import java.util.ArrayList;

class ResetGameCallback implements TweenCallback {
	final PlayingScreen game;
	final ArrayList items;

	ResetGameCallback(PlayingScreen game, ArrayList items) {
		this.game = game;
		this.items = items;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.soundManager.stopSound();
		// The list must not be empty, because its last element is read. Names are compared
		// ignoring case, and a mismatch changes nothing beyond stopping the sound.
		if (((GameCell) items.get(items.size() - 1)).getName().equalsIgnoreCase(game.destCell.getName())) {
			((GameCell) items.get(items.size() - 1)).setValue(game.sourceCell.getValue());
			game.sourceCell.setValue(0);
			game.dragImage.setVisible(false);
			game.pathAnimating = false;
			game.tailEffect.reset();
			// Clearing happens before the save, so the stored path is empty.
			items.clear();
			game.saveGame();
			game.findAllNearestView();
		}
	}
}
