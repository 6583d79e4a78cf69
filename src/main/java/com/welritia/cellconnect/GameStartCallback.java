package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

class GameStartCallback implements b.a.k {

	final ZoomInCallback owner;
	
	GameStartCallback(ZoomInCallback callback) {
		this.owner = callback;
	}
	
	@Override
	public void a(int type, b.a.a_2<?> tween) {
		b.a.i action = b.a.i.b(owner.screen.game.scoreValueLabel, 400, (float)0.5);
		action.a(1.3f, 1.3f);
		action.a(new CellScaleInCallback(this));
        action.d(8);
        action.a(owner.screen.game.actionPool);
        
        action=b.a.i.b(owner.screen.game.scoreValueLabel, 500, (float)0.5);
        action.a(1.3f, 1.3f);
		action.a(new ExpandEndCallback(this));
        action.d(8);
        action.a(owner.screen.game.actionPool);
        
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
		    	  
		    	  owner.screen.game.transparentOverlay.D();
		    	  owner.screen.game.mainStage.a(owner.screen.game.transparentOverlay);
		    	  
		    	  owner.screen.game.nextTitle.D();
		    	  owner.screen.game.mainStage.a(owner.screen.game.nextTitle);
		    	  owner.screen.game.nextTitle.a("Swipe to Add Cell");
		    	  owner.screen.game.nextTitle.b(false);	    	  
		    	  
				  if(Classic_Playing.handler!=null)
		    	  {
		    			Message msg=new Message();
		    			msg.what=118;
		    			msg.obj="Move cell with swipe also.";
		    			
		    			Classic_Playing.handler.sendMessage(msg);
		    	  }	         
		    	  
		    	  owner.screen.game.findCell("10_1").D();
		    	  owner.screen.game.hintCellB=owner.screen.game.findCell("10_1");
		    	  owner.screen.game.mainStage.a(owner.screen.game.findCell("10_1"));
		    	  
		    	  owner.screen.game.findCell("3_4").D();
		    	  owner.screen.game.hintCellA=owner.screen.game.findCell("3_4");
		    	  owner.screen.game.mainStage.a(owner.screen.game.findCell("3_4"));
		    	  
		    	  owner.screen.game.handTarget.b(owner.screen.game.hintCellA.y() + (owner.screen.game.hintCellA.x()) / 2,owner.screen.game.hintCellA.z() + owner.screen.game.hintCellA.o());
		    	  owner.screen.game.handTarget.c(1);
		    	  owner.screen.game.handTarget.b(true);
		    	  
		    	  owner.screen.game.selectionImage.D();
		    	  owner.screen.game.mainStage.a(owner.screen.game.selectionImage);
		    	  
		    	  owner.screen.game.lineImage.D();
		    	  owner.screen.game.mainStage.a(owner.screen.game.lineImage);
		    	  
		    	  owner.screen.game.mainStage.a(owner.screen.game.handTarget);
		    	  
		    	  owner.screen.game.drawHintLine(owner.screen.game.hintCellA, owner.screen.game.hintCellB);
		    	  owner.screen.game.updateLinePosition(owner.screen.game.hintCellA, owner.screen.game.hintCellB);
		    	  
		    	  owner.screen.game.hasPendingMerge=true;
		    	  
        	  }
        	  
        	  else if(owner.screen.game.levelMode[0] == 12)
        		{
        		  
        		    owner.screen.game.transparentOverlay.D();
        	    	owner.screen.game.mainStage.a(owner.screen.game.transparentOverlay);
        		  
        		    owner.screen.game.comboImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.comboImage);
            		owner.screen.game.veryGoodImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.veryGoodImage);
            		owner.screen.game.greatImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.greatImage);
            		owner.screen.game.awesomeImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.awesomeImage);
            		owner.screen.game.goodImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.goodImage);
            		owner.screen.game.coinIconTwo.D();
            		owner.screen.game.mainStage.a(owner.screen.game.coinIconTwo);
            		owner.screen.game.coinIconThree.D();
            		owner.screen.game.mainStage.a(owner.screen.game.coinIconThree);
            		owner.screen.game.glowImage.D();
            		owner.screen.game.mainStage.a(owner.screen.game.glowImage);
        			
        		if(Classic_Playing.handler!=null)
        		{		
        			Message msg=new Message();
        			msg.what=120;
        			
        			Classic_Playing.handler.sendMessage(msg);
        		}
        			
        	
        			owner.screen.game.lineImage.b(false);
        			owner.screen.game.handTarget.b(false);
        			owner.screen.game.hasPendingMerge=false;
        		}
          }
          else
          {
        	  owner.screen.game.saveGame();
        	  owner.screen.game.canTouch=true;
          }
          
          c.b.b.f.a(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
          }
		
	}

}
