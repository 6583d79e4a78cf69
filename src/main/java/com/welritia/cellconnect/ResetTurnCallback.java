package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.GameCell;

import java.util.ArrayList;

class ResetTurnCallback implements TweenCallback {
	final PlayingScreen game;
	final ArrayList items;
	final GameCell first;
	final GameCell second;

	ResetTurnCallback(PlayingScreen game, ArrayList items, GameCell a, GameCell b) {
		this.game = game;
		this.items = items;
		first = a;
		second = b;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.soundManager.stopSound();
		if (((GameCell) items.get(items.size() - 1)).getName().equalsIgnoreCase(first.getName())) {
			((GameCell) items.get(items.size() - 1)).setValue(second.getValue());
			second.setValue(0);
			game.dragImage.setVisible(false);
			game.pathAnimating = false;
			game.tailEffect.reset();
			items.clear();
			game.saveGame();
			PlayingScreen.mergeRobotCell(game, first);
		}
	}
}
