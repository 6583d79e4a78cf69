/*
 * Completion callback that hides the awesome image and sets its alpha back to 1, so it is fully
 * opaque the next time it is shown.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideAwesomeCallback implements TweenCallback {
    final PopAnimationListener owner;

    HideAwesomeCallback(PopAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.action.outer.awesomeImage.getColor().a = 1;
        owner.action.outer.awesomeImage.setVisible(false);
    }
}
