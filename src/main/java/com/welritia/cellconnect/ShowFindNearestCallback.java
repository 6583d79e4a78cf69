/*
 * First link of the user score chain. On completion it hides the second score popup and shows the
 * user star, then starts a type-100 tween on the user score label toward targetScore over 0.5 s in
 * the board's actionManager, with FindNearestCallback run when it completes.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

class ShowFindNearestCallback implements TweenCallback {
    final UserMergeListener owner;

    ShowFindNearestCallback(UserMergeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.board.scorePopupTwo.setVisible(false);
        owner.board.showUserStar = true;
        Tween countUp = Tween.to(owner.board.userScoreLabel, 100, 0.5f);
        countUp.target(owner.board.targetScore);
        countUp.setCallback(new FindNearestCallback(this));
        countUp.setCallbackTriggers(TweenCallback.COMPLETE);
        countUp.start(owner.board.actionManager);
    }
}
