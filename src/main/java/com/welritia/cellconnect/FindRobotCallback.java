package com.welritia.cellconnect;

import b.a.BaseTween;
import b.a.Tween;
import b.a.TweenCallback;

import game.core.common.Logger;

class FindRobotCallback implements TweenCallback {
    final ShowFindRobotCallback owner;

    FindRobotCallback(ShowFindRobotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween grow = Tween.b(owner.owner.game.dragHighlight, 400, 0.5f);
        grow.a(1.3f, 1.3f);
        grow.setCallback(new RobotFindAnimationCallback(this));
        grow.d(8);
        grow.a(owner.owner.game.resetCounterB);

        Tween shrink = Tween.b(owner.owner.game.dragHighlight, 500, 0.5f);
        shrink.a(1.3f, 1.3f);
        shrink.setCallback(new FindRobotAnimationCallback(this));
        shrink.d(8);
        shrink.a(owner.owner.game.resetCounterB);

        owner.owner.game.undoAvailable = false;

        Logger.log("==========================>> Called Form if in findnearestrobot View ");
        owner.owner.game.refreshBoard();

        if (!owner.owner.game.checkComputerMerges()) {
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a UserTurn   1111 ");
            owner.owner.game.startUserTurn();
            owner.owner.game.moveGlowToUser();
            owner.owner.game.userTurn = true;
        }
    }
}
