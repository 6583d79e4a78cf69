package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

class MenuAnimationCallback implements TweenCallback {

    final ChainScoreAction owner;

    MenuAnimationCallback(ChainScoreAction owner) {
        this.owner = owner;

    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {

        Tween pop = Tween.b(owner.outer.awaitingSelection, 108, (float) owner.outer.selectedCell / 2);
        pop.a(1, 1, 0);
        pop.setCallback(new TogglePieceCallback(this));
        pop.d(8);
        pop.a(owner.outer.tweenManager);
    }
}
