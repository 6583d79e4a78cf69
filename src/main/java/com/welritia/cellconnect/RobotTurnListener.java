/*
 * Final step of a merge's score animation on CellConnectGameScreen: it clears the star, gives the
 * turn back to the user and lays out the ghost cells again.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class RobotTurnListener implements TweenCallback {
    final RobotScaleListener owner;

    RobotTurnListener(RobotScaleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.owner.outer.showUserStar = false;
        owner.owner.outer.userTurn = true;
        owner.owner.outer.layoutGhostCells();

        // Only the last merge, where index equals total, and only when checkComputerMerges returns
        // false, starts the hint and moves the glow to the computer.
        if (owner.owner.index == owner.owner.total && !owner.owner.outer.checkComputerMerges()) {
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
            owner.owner.outer.startHint();
            owner.owner.outer.moveGlowToComputer();
        }
    }
}
