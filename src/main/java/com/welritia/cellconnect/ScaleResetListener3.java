/*
 * Ends the very good badge animation by restoring veryGoodImage's alpha to 1 and hiding it, so it
 * shows opaque next time.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleResetListener3 implements TweenCallback {
    final ScaleUpListener owner;

    ScaleResetListener3(ScaleUpListener listener) {
        owner = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.owner.game.veryGoodImage.getColor().a = 1.0f;
        owner.owner.game.veryGoodImage.setVisible(false);
    }
}
