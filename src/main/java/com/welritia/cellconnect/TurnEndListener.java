/*
 * Ends a computer score count-up by hiding the star and laying out the ghost cells. Only when the
 * parent action's index equals its total and checkUserMerges returns false does it move the glow
 * to the user and set userTurn.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class TurnEndListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        parent.parent.board.showComputerStar = false;
        parent.parent.board.layoutGhostCells();

        // On steps where index differs from total, the turn is left unchanged.
        if(parent.parent.index == parent.parent.total)
        	if(!parent.parent.board.checkUserMerges())
			 {
        		Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ========== 333333333333 take a UserTurn");
			 parent.parent.board.moveGlowToUser();
			 parent.parent.board.userTurn = true;
			 }
    }

    TurnEndListener(CellSpawnListener parent)
    {
        super();
        this.parent = parent;
    }

    final CellSpawnListener parent;
}
