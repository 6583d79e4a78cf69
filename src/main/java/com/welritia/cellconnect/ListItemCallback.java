/*
 * Completion step for one cell in an animated list. It restores the cell's full opacity, sets its
 * value to 0 and saves the game after every cell.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

import java.util.ArrayList;

class ListItemCallback implements TweenCallback {

    final CellConnectScreen screen;

    final ArrayList cells;

    final int index;

    ListItemCallback(CellConnectScreen screen, ArrayList cells, int index) {
        this.screen = screen;
        this.cells = cells;
        this.index = index;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ((GameCell) this.cells.get(this.index)).getColor().a = 1.0f;
        ((GameCell) this.cells.get(this.index)).setValue(0);
        // Touch input is enabled again only when the last cell's tween finishes. With three cells,
        // only index 2 sets canTouch.
        if (this.index == this.cells.size() - 1) {
            this.screen.canTouch = true;
        }
        this.screen.saveGame();
    }
}
