/*
 * Tween callback that logs the z-index of one GameCell from a list. It starts a type 1 tween on
 * that cell toward 1.2 over 0.5 s and saves the game at once, not after that tween.
 * ZoomOutCallback then brings the same cell back toward 1.0, so the round trip takes about one
 * second. The list element is cast to GameCell, so the list must hold GameCells.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.ArrayList;

import game.board.logic.GameCell;

class ZIndexAnimCallback implements TweenCallback {
    final PlayingScreen parent;
    final ArrayList items;
    final int index;

    ZIndexAnimCallback(PlayingScreen parent, ArrayList items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        System.out.println("==================>> z index=>" + ((GameCell)this.items.get(this.index)).getZIndex());
        Tween tween = Tween.to(this.items.get(this.index), 1, 0.5F);
        tween.target(1.2F);
        tween.setCallback(new ZoomOutCallback(this));
        tween.setCallbackTriggers(TweenCallback.COMPLETE);
        tween.start(this.parent.tweenManager);
        this.parent.saveGame();
    }
}
