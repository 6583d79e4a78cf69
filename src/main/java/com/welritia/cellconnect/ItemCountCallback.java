/*
 * Tween callback that makes one GameCell in a shared list fully opaque when its tween fires. It
 * picks the cell by the index fixed at construction.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

import java.util.ArrayList;

class ItemCountCallback implements TweenCallback {

    ArrayList items;
    final PlayingScreen owner;
    final int index;

    ItemCountCallback(PlayingScreen screen, ArrayList items,
                      int index) {
        owner = screen;
        this.items = items;
        this.index = index;

    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // An index at or past the list size is skipped rather than read. Elements must be GameCell
        // for the cast.
        if (index < items.size())

            ((GameCell) items.get(index)).getColor().a = 1;
    }
}
