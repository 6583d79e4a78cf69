/*
 * Ends the good badge animation: it restores goodImage's alpha to full and hides the image, so it
 * shows opaque the next time it appears.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScaleResetListener implements TweenCallback {
    final CellHighlightListener owner;

    ScaleResetListener(CellHighlightListener listener) {
        owner = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.owner.outer.goodImage.getColor().a = 1.0f;
        owner.owner.outer.goodImage.setVisible(false);
    }
}
