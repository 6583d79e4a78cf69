package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowResultAnimListener
    implements TweenCallback
{

    @Override
    public void onEvent(int i, BaseTween<?> tween)
    {
        Tween scoreTwo1 =  Tween.to(parent.owner.owner.outer.computerScoreText, 400, 0.5f);
        scoreTwo1.target(1.0f, 1.0f);
        scoreTwo1.setCallback(new EmptyAnimationListener(this));
        scoreTwo1.setCallbackTriggers(TweenCallback.COMPLETE);
        scoreTwo1.start(parent.owner.owner.outer.tweenManager);
    }

    ShowResultAnimListener(UserTurnListener userturnlistener)
    {
        super();
        parent = userturnlistener;
    }

    final UserTurnListener parent;
}
