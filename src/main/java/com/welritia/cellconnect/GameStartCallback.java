package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import game.board.logic.Logger;

class GameStartCallback implements TweenCallback {

	final ZoomInCallback owner;
	
	GameStartCallback(ZoomInCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> tween) {
		Tween action = Tween.to(owner.screen.game.scoreValueLabel, 400, (float)0.5);
		action.target(1.3f, 1.3f);
		action.setCallback(new CellScaleInCallback(this));
        action.setCallbackTriggers(8);
        action.start(owner.screen.game.actionPool);
        
        action=Tween.to(owner.screen.game.scoreValueLabel, 500, (float)0.5);
        action.target(1.3f, 1.3f);
		action.setCallback(new ExpandEndCallback(this));
        action.setCallbackTriggers(8);
        action.start(owner.screen.game.actionPool);
        
        owner.screen.game.canTouch=true;
		
		owner.screen.game.layoutShadowCells();
        
		owner.screen.game.showGroupEffect=false;
        
		owner.screen.game.hasUndoMove=false;
                		
        if(owner.screen.game.checkMatches()==false)
          {
        	
          if(PreferenceManager.isTutorialMode())
          {
        	  if(owner.screen.game.levelMode[0] == 5)
        	  {
		    	  
		    	  owner.screen.game.transparentOverlay.remove();
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.transparentOverlay);
		    	  
		    	  owner.screen.game.nextTitle.remove();
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.nextTitle);
		    	  owner.screen.game.nextTitle.setText("Swipe to Add Cell");
		    	  owner.screen.game.nextTitle.setVisible(false);	    	  
		    	  
				  if(Classic_Playing.handler!=null)
		    	  {
		    			Message msg=new Message();
		    			msg.what=118;
		    			msg.obj="Move cell with swipe also.";
		    			
		    			Classic_Playing.handler.sendMessage(msg);
		    	  }	         
		    	  
		    	  owner.screen.game.findCell("10_1").remove();
		    	  owner.screen.game.hintCellB=owner.screen.game.findCell("10_1");
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.findCell("10_1"));
		    	  
		    	  owner.screen.game.findCell("3_4").remove();
		    	  owner.screen.game.hintCellA=owner.screen.game.findCell("3_4");
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.findCell("3_4"));
		    	  
		    	  owner.screen.game.handTarget.setPosition(owner.screen.game.hintCellA.getX() + (owner.screen.game.hintCellA.getWidth()) / 2,owner.screen.game.hintCellA.getY() + owner.screen.game.hintCellA.getHeight());
		    	  owner.screen.game.handTarget.setOrigin(1);
		    	  owner.screen.game.handTarget.setVisible(true);
		    	  
		    	  owner.screen.game.selectionImage.remove();
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.selectionImage);
		    	  
		    	  owner.screen.game.lineImage.remove();
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.lineImage);
		    	  
		    	  owner.screen.game.mainStage.addActor(owner.screen.game.handTarget);
		    	  
		    	  owner.screen.game.drawHintLine(owner.screen.game.hintCellA, owner.screen.game.hintCellB);
		    	  owner.screen.game.updateLinePosition(owner.screen.game.hintCellA, owner.screen.game.hintCellB);
		    	  
		    	  owner.screen.game.hasPendingMerge=true;
		    	  
        	  }
        	  
        	  else if(owner.screen.game.levelMode[0] == 12)
        		{
        		  
        		    owner.screen.game.transparentOverlay.remove();
        	    	owner.screen.game.mainStage.addActor(owner.screen.game.transparentOverlay);
        		  
        		    owner.screen.game.comboImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.comboImage);
            		owner.screen.game.veryGoodImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.veryGoodImage);
            		owner.screen.game.greatImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.greatImage);
            		owner.screen.game.awesomeImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.awesomeImage);
            		owner.screen.game.goodImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.goodImage);
            		owner.screen.game.coinIconTwo.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.coinIconTwo);
            		owner.screen.game.coinIconThree.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.coinIconThree);
            		owner.screen.game.glowImage.remove();
            		owner.screen.game.mainStage.addActor(owner.screen.game.glowImage);
        			
        		if(Classic_Playing.handler!=null)
        		{		
        			Message msg=new Message();
        			msg.what=120;
        			
        			Classic_Playing.handler.sendMessage(msg);
        		}
        			
        	
        			owner.screen.game.lineImage.setVisible(false);
        			owner.screen.game.handTarget.setVisible(false);
        			owner.screen.game.hasPendingMerge=false;
        		}
          }
          else
          {
        	  owner.screen.game.saveGame();
        	  owner.screen.game.canTouch=true;
          }
          
          Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
          }
		
	}

}
