/*
 * When its tween completes, tweens computerScoreText with type 500 to the values (1, 1) over half
 * a second on the screen's tweenManager. EmptyAnimationListener2 ends the chain.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ResultAnimListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        Tween shrink =   Tween.to(parent.owner.owner.outer.computerScoreText, 500, 0.5f);
        shrink.target(1.0f, 1.0f);
        shrink.setCallback(new EmptyAnimationListener2(this));
        shrink.setCallbackTriggers(TweenCallback.COMPLETE);
        shrink.start(parent.owner.owner.outer.tweenManager);
    }

    ResultAnimListener(UserTurnListener parent)
    {
        super();
        this.parent = parent;
    }

    final UserTurnListener parent;
}
