/*
 * Tween callback that finishes a computer merge on the classic board. It hides the merged tiles
 * and sets the listener's tile to four times the source value, or to 0 at 256 and above. It then
 * adds the merged total to the computer score and flies a score popup to the computer score label.
 * When that popup tween completes, control passes on to CellSpawnListener.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class ComputerScoreAction extends CellConnectGameScreen.TileActionListener
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        for(int i = 0; i < cells.size(); i++)
        {
            CellConnectGameScreen.MoveEntry entry = (CellConnectGameScreen.MoveEntry)cells.get(i);
            entry.getTile().setVisible(false);
        }

        // Points are the cell count times the source value, read before any value changes: four
        // cells of value 8 give 32.
        int sum = cells.size()*sourceCell.getValue();
        
        // Value 64 gives 256, so the tile is set to 0; value 16 gives 64 and is kept.
        if(((sourceCell.getValue() * 4)>= 256))
			getTile().setValue(0);
        else{     	
        	getTile().setValue(sourceCell.getValue() * 4);	
        }    
        
        
        try{
        	// The label text is the running score. If it is not an integer, the catch below logs
        	// it and skips the score, the popup and its follow-up tween, while the tile value set
        	// above stays.
        	int base =Integer.valueOf(board.computerScoreLabel.getText().toString());
       	   board.targetScore=base+sum;
               
       	   PreferenceManager.setComputerScore(board.targetScore);
  		   board.scorePopupOne.setText(""+sum);
  		   board.scorePopupOne.setPosition(sourceCell.getX()+(sourceCell.getWidth()/2), sourceCell.getY()+(sourceCell.getHeight()/2));
  		   board.scorePopupOne.setVisible(true);
  		  Tween pop =  Tween.to(board.scorePopupOne, 200, 0.7f);
	       pop.target(board.computerScoreLabel.getX(), board.computerScoreLabel.getY());
	       pop.setCallback(new CellSpawnListener(this));
	       pop.setCallbackTriggers(TweenCallback.COMPLETE);
	       pop.start(board.actionManager);
        }
        catch(NumberFormatException ne){
    	   Logger.log("========================= ERROR ========================= jjjjj ");
    	   ne.printStackTrace();
       }
    }

    ComputerScoreAction(CellConnectGameScreen board, GameCell tile, ArrayList cells, GameCell sourceCell, int index, int total)
    {
        // Qualified superclass call: TileActionListener is an inner class of
        // CellConnectGameScreen, so board supplies its enclosing instance.
        board.super(tile);
        this.board = board;
        this.cells = cells;
        this.sourceCell = sourceCell;
        this.index = index;
        this.total = total;
    }

    final CellConnectGameScreen board;
    final ArrayList cells;
    final GameCell sourceCell;
    final int index;
    final int total;
}
