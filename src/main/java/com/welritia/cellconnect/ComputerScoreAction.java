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
    public void onEvent(int i, BaseTween<?> tween)
    {
        for(int j = 0; j < cells.size(); j++)
        {
            CellConnectGameScreen.MoveEntry entry = (CellConnectGameScreen.MoveEntry)cells.get(j);
            entry.getTile().setVisible(false);
        }

        int sum = cells.size()*sourceCell.getValue();
        
        if(((sourceCell.getValue() * 4)>= 256))
			getTile().setValue(0);
        else{     	
        	getTile().setValue(sourceCell.getValue() * 4);	
        }    
        
        
        try{
        	int base =Integer.valueOf(board.computerScoreLabel.getText().toString());
       	   board.spareCounter=base+sum;
               
       	   PreferenceManager.setComputerScore(board.spareCounter);
  		   board.spareLabelOne.setText(""+sum);
  		   board.spareLabelOne.setPosition(sourceCell.getX()+(sourceCell.getWidth()/2), sourceCell.getY()+(sourceCell.getHeight()/2));
  		   board.spareLabelOne.setVisible(true);
  		  Tween scoreTwo =  Tween.to(board.spareLabelOne, 200, 0.7f);
	       scoreTwo.target(board.computerScoreLabel.getX(), board.computerScoreLabel.getY());
	       scoreTwo.setCallback(new CellSpawnListener(this));
	       scoreTwo.setCallbackTriggers(TweenCallback.COMPLETE);
	       scoreTwo.start(board.actionManager);
        }
        catch(NumberFormatException ne){
    	   Logger.log("========================= ERROR ========================= jjjjj ");
    	   ne.printStackTrace();
       }
    }

    ComputerScoreAction(CellConnectGameScreen ncellconnectgamescreen, GameCell j, ArrayList arraylist, GameCell k, int l, int i1)
    {
        ncellconnectgamescreen.super(j);
        board = ncellconnectgamescreen;
        cells = arraylist;
        sourceCell = k;
        index = l;
        total = i1;
    }

    final CellConnectGameScreen board;
    final ArrayList cells;
    final GameCell sourceCell;
    final int index;
    final int total;
}
