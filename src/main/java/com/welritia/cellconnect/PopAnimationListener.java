package com.welritia.cellconnect;

class PopAnimationListener implements b.a.k {

    final ChainScoreAction action;

    PopAnimationListener(ChainScoreAction actionListener) {
        action = actionListener;
    }

    public void a(int type, b.a.a_2<?> source) {
        b.a.i tween = b.a.i.b(action.outer.awesomeImage, 108, action.outer.scaleFactor / 2.0F);
        tween.a(1.0F, 1.0F, 0.0F);
        tween.a(new ResetScaleCallback2(this));
        tween.d(8);
        tween.a(action.outer.actionPool);
    }
}
