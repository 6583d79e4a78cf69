/*
 * Last stage of the merge chain: gives the turn to the user, hides the computer star and lays out
 * the ghost cells.
 */
package com.welritia.cellconnect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

class ShowNearestRobotListener
    implements TweenCallback
{

	@Override
	public void onEvent(int type, BaseTween<?> source)
	{

		parent.parent.board.userTurn = true;
		parent.parent.board.showComputerStar = false;
		Logger.log("==========================>> Called Form if in findnearestrobot View ");

		parent.parent.board.layoutGhostCells();
		// userTurn is already true from above; when checkUserMerges returns false, the glow also
		// moves to the user.
		if(!parent.parent.board.checkUserMerges())
		{
			parent.parent.board.userTurn = true;
			Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a UserTurn");
			parent.parent.board.moveGlowToUser();
		}
	}


	ShowNearestRobotListener(ShowCellListener parent)
	{
		super();
		this.parent = parent;
	}	

	final ShowCellListener parent;
}
