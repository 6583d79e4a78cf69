package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.TweenCallback;
import c.b.b.GameCell;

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
    public void a(int type, BaseTween<?> source) {
        if (index < items.size())

            ((GameCell) items.get(index)).m().M = 1;
    }
}
