package com.welritia.cellconnect;

import java.util.ArrayList;

import gamebase.core.common.GameCell;

class ResetItemScaleCallback implements b.a.k {
    final PlayingScreen parent;
    final ArrayList items;
    final int index;

    ResetItemScaleCallback(PlayingScreen parent, ArrayList items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        ((GameCell)this.items.get(this.index)).m().M = 1.0F;
    }
}
