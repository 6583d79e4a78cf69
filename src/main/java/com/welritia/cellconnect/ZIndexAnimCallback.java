package com.welritia.cellconnect;

import java.util.ArrayList;

import gamebase.core.common.GameCell;

class ZIndexAnimCallback implements b.a.k {
    final PlayingScreen parent;
    final ArrayList items;
    final int index;

    ZIndexAnimCallback(PlayingScreen parent, ArrayList items, int index) {
        this.parent = parent;
        this.items = items;
        this.index = index;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        System.out.println("==================>> z index=>" + ((GameCell)this.items.get(this.index)).A());
        b.a.i tween = b.a.i.b(this.items.get(this.index), 1, 0.5F);
        tween.c(1.2F);
        tween.a(new ZoomOutCallback(this));
        tween.d(8);
        tween.a(this.parent.tweenManager);
        this.parent.saveGame();
    }
}
