package com.welritia.cellconnect;

class ShowCoinCallback implements b.a.k {
    final ScoreAnimCallback owner;

    ShowCoinCallback(ScoreAnimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        b.a.i tween = b.a.i.b(this.owner.game.goodImage, 108, this.owner.game.scaleFactor / 2.0F);
        tween.a(1.0F, 1.0F, 0.0F);
        tween.a(new ResetScaleCallback(this));
        tween.d(8);
        tween.a(this.owner.game.actionPool);
    }
}
