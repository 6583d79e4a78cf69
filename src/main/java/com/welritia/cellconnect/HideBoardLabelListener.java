package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideBoardLabelListener
    implements TweenCallback
{

    @Override
    public void onEvent(int i, BaseTween<?> tween)
    {
        parent.level.outer.coinIconThree.setVisible(false);
    }

    HideBoardLabelListener(ShowPanelTask showpaneltask)
    {
        super();
        parent = showpaneltask;
    }

    final ShowPanelTask parent;
}
