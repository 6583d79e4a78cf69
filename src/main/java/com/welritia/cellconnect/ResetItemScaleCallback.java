/*
 * Tween callback that sets the alpha of one list element back to 1, fully opaque; the element at
 * index is cast to GameCell, so the list must hold GameCells.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.ArrayList;

import game.board.logic.GameCell;

class ResetItemScaleCallback implements TweenCallback {
    final PlayingScreen parent;
    final ArrayList items;
    final int index;

    ResetItemScaleCallback(PlayingScreen parent, ArrayList items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ((GameCell)this.items.get(this.index)).getColor().a = 1.0F;
    }
}
