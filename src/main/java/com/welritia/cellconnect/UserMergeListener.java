/*
 * When the tween it is attached to fires, hides every tile of the merged group, turns the tapped
 * cell into the merged value and adds the group's points to the score. The new total is read from
 * the score label's text, stored as the user score and also as the best score when it reaches it.
 * A "+points" popup then tweens from the tapped cell to that label, and ShowFindNearestCallback
 * takes over when it completes.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.Logger;

import java.util.ArrayList;

class UserMergeListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        board.soundManager.playCellBlast();
        for(int i = 0; i < cells.size(); i++)
        {
            CellConnectGameScreen.MoveEntry entry = (CellConnectGameScreen.MoveEntry)cells.get(i);
            entry.getTile().setVisible(false);
        }

        int sum;
        // Points are the group size times the old value, taken before the cell changes: four cells
        // of 16 give 64.
        sum = cells.size()*board.tappedCell.getValue();
        // The merged value is four times the old one, but a result of 256 or more empties the
        // cell: 16 becomes 64, while 64 would give 256 and becomes 0.
        if(((board.tappedCell.getValue() * 4)>= 256))
        {
            board.tappedCell.setValue(0);
        }else{
            board.tappedCell.setValue(board.tappedCell.getValue() * 4);
        }

        try{
            // A label text that is not a whole number lands in the catch, after the tiles are
            // hidden and the cell changed, so neither the score nor the popup is updated.
            int base =Integer.valueOf(board.userScoreLabel.getText().toString());
            board.targetScore=base+sum;

            // new best score: store it and notify the dashboard
            if(PreferenceManager.getBestScore() <= board.targetScore)
            {
                PreferenceManager.setBestScore(board.targetScore);
                if(Dashboard.handler != null )
                {
                    Message msg = new Message();
                    msg.what = 127;
                    Dashboard.handler.sendMessage(msg);
                }
            }

            PreferenceManager.setUserScore(board.targetScore);

            board.soundManager.playScoreIncrease();
            board.scorePopupTwo.setText("+"+sum);
            board.scorePopupTwo.setPosition(board.tappedCell.getX()+(board.tappedCell.getWidth()/2.0F), board.tappedCell.getY()+(board.tappedCell.getHeight()/2.0F));
            board.scorePopupTwo.setVisible(true);
            Tween pop = Tween.to(board.scorePopupTwo, 200, 0.7f);
            pop.target(board.userScoreLabel.getX()+(board.userScoreLabel.getWidth()/2.0F), board.userScoreLabel.getY() + (board.userScoreLabel.getHeight()/2.0F));
            pop.setCallback(new ShowFindNearestCallback(this));
            pop.setCallbackTriggers(TweenCallback.COMPLETE);
            pop.start(board.actionManager);
        }
        catch(NumberFormatException ne){
            Logger.log("========================= ERROR ========================= iii ");
            ne.printStackTrace();
        }
    }

    UserMergeListener(CellConnectGameScreen board, ArrayList cells)
    {
        super();
        this.board = board;
        this.cells = cells;
    }

    final CellConnectGameScreen board;
    final ArrayList cells;
}
