/*
 * When a merge tween completes, hides the merged tiles, makes the source cell's value four times
 * itself (or 0 once that product reaches 256), adds the cells' combined value to the computer
 * score and sends a "+sum" popup toward the score label. When that popup tween completes,
 * ShowCellListener counts the label up to board.targetScore. That field is written here and read
 * there, so it has to be set before the tween starts.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import game.board.logic.GameCell;
import game.board.logic.Logger;

import java.util.ArrayList;

class CellMergeListener
    implements TweenCallback
{

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
       
        board.soundManager.playCellBlast();

        for(int i = 0; i < cells.size();i++)
        {
            // Each element of the raw list must be a MoveEntry, or the cast throws.
            CellConnectGameScreen.MoveEntry entry = (CellConnectGameScreen.MoveEntry)cells.get(i);
            entry.getTile().setVisible(false);
        }

        // The sum uses the value before it is multiplied: three cells of value 16 give 48.
        int sum=cells.size()*sourceCell.getValue();
        		
        // A value of 16 becomes 64 and is kept; a value of 64 gives 256, so the cell is reset to
        // 0.
        if(((sourceCell.getValue() * 4)>= 256))
			sourceCell.setValue(0);
        else{     	
        	sourceCell.setValue(sourceCell.getValue() * 4);	
        }
          
        
        try{
        	// If the label text is not a whole number, the catch below only logs, so no score,
        	// sound or popup follows and ShowCellListener never runs.
        	int base =Integer.valueOf(board.computerScoreLabel.getText().toString());
       	   board.targetScore=base+sum;

     	   PreferenceManager.setComputerScore(board.targetScore);

     	   board.soundManager.playScoreIncrease();
  		   board.scorePopupTwo.setText("+"+sum);
  		   board.scorePopupTwo.setPosition(sourceCell.getX()+(sourceCell.getWidth()/2), sourceCell.getY()+(sourceCell.getHeight()/2));
  		   board.scorePopupTwo.setVisible(true);
  		  Tween pop =  Tween.to(board.scorePopupTwo, 200, 0.7f);
	       pop.target(board.computerScoreLabel.getX(), board.computerScoreLabel.getY());
	       pop.setCallback(new ShowCellListener(this));
	       pop.setCallbackTriggers(TweenCallback.COMPLETE);
	       pop.start(board.actionManager);
        }
        catch(NumberFormatException ne){
    	   Logger.log("========================= ERROR ========================= iii "+board.computerScoreLabel.getText().toString());
    	   ne.printStackTrace();
       }
    }

    CellMergeListener(CellConnectGameScreen board, ArrayList cells, GameCell sourceCell)
    {
        super();
        this.board = board;
        this.cells = cells;
        this.sourceCell = sourceCell;
    }

    final CellConnectGameScreen board;
    final ArrayList cells;
    final GameCell sourceCell;
}
