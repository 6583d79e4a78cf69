/*
 * Hides coinIconThree when the tween started by ShowPanelTask finishes; that tween has moved the
 * icon onto coinIconOne's position.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class HideBoardLabelListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        parent.owner.outer.coinIconThree.setVisible(false);
    }

    HideBoardLabelListener(ShowPanelTask task)
    {
        super();
        parent = task;
    }

    final ShowPanelTask parent;
}
