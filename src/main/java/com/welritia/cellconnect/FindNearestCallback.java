/*
 * Last link of the user's score tween chain. It hides the user star, gives the user the turn and
 * lays out the ghost cells again, then checks for computer merges.
 */
package com.welritia.cellconnect;

import android.os.Message;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class FindNearestCallback implements TweenCallback {
    final ShowFindNearestCallback owner;

    FindNearestCallback(ShowFindNearestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        owner.owner.board.showUserStar = false;
        owner.owner.board.userTurn = true;
        Logger.log("==========================>> Called Form if in findnearest View ");
        owner.owner.board.layoutGhostCells();

        // Message 116 goes out only when no merge is found and the how-to-play handler exists;
        // otherwise nothing more happens here.
        if (!owner.owner.board.checkComputerMerges()) {
            Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");

            if (How_to_Play.uiHandler != null) {
                Message msgObj = new Message();
                msgObj.what = 116;
                How_to_Play.uiHandler.sendMessage(msgObj);
            }
        }

    }
}
