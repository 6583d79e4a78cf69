package com.welritia.cellconnect;

class ZoomOutCallback implements b.a.k {
    final ZIndexAnimCallback owner;

    ZoomOutCallback(ZIndexAnimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
        b.a.i tween = b.a.i.b(this.owner.items.get(this.owner.index), 1, 0.5F);
        tween.c(1.0F);
        tween.a(new SessionCallback(this));
        tween.d(8);
        tween.a(this.owner.parent.tweenManager);
    }
}
