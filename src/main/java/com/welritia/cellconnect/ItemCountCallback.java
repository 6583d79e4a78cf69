package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;

import java.util.ArrayList;

class ItemCountCallback implements TweenCallback {

    ArrayList items;
    final PlayingScreen owner;
    final int index;

    ItemCountCallback(PlayingScreen screen, ArrayList list,
                      int position) {
        owner = screen;
        items = list;
        index = position;

    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (index < items.size())

            ((GameCell) items.get(index)).getColor().a = 1;
    }
}
