package com.welritia.cellconnect;

class ResetScaleCallback implements b.a.k {
    final ShowCoinCallback owner;

    ResetScaleCallback(ShowCoinCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        this.owner.owner.game.goodImage.m().M = 1.0F;
        this.owner.owner.game.goodImage.b(false);
    }
}
