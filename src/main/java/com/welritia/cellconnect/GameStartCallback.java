/*
 * Completion callback that finishes a move on the game screen. It starts two tweens on
 * scoreValueLabel toward 1.3, 1.3, and the completion callback of each tweens the label back to 1.
 * It then re-enables touch, lays out the shadow cells and clears the group-effect and undo flags.
 * When checkMatches returns false, it sets up a tutorial stage for levelMode 5 or 12, or, outside
 * the tutorial, saves the game.
 */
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
		// Both tweens run at once on the same label with tween types 400 and 500, and each has its
		// own callback chain back to scale 1.
		Tween action = Tween.to(owner.parent.game.scoreValueLabel, 400, 0.5f);
		action.target(1.3f, 1.3f);
		action.setCallback(new CellScaleInCallback(this));
        action.setCallbackTriggers(TweenCallback.COMPLETE);
        action.start(owner.parent.game.tweenManager);
        
        action=Tween.to(owner.parent.game.scoreValueLabel, 500, 0.5f);
        action.target(1.3f, 1.3f);
		action.setCallback(new ExpandEndCallback(this));
        action.setCallbackTriggers(TweenCallback.COMPLETE);
        action.start(owner.parent.game.tweenManager);
        
        // canTouch is set before matches are checked; the non-tutorial branch sets it again after
        // saving.
        owner.parent.game.canTouch=true;
		
		owner.parent.game.layoutShadowCells();
        
		owner.parent.game.showGroupEffect=false;
        
		owner.parent.game.hasUndoMove=false;
                		
        // When checkMatches returns true, none of the code below runs, the save included.
        if(owner.parent.game.checkMatches()==false)
          {
        	
          if(PreferenceManager.isTutorial())
          {
        	  // levelMode[0] picks the tutorial stage; any value other than 5 or 12 does nothing
        	  // here.
        	  if(owner.parent.game.levelMode[0] == 5)
        	  {
		    	  
		    	  // Each remove then addActor pair moves an actor to the end of mainStage's
		    	  // children, so it draws above what was added earlier: overlay first, then title,
		    	  // hint cells, selection, line and hand.
		    	  owner.parent.game.transparentOverlay.remove();
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.transparentOverlay);
		    	  
		    	  owner.parent.game.nextTitle.remove();
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.nextTitle);
		    	  owner.parent.game.nextTitle.setText("Swipe to Add Cell");
		    	  owner.parent.game.nextTitle.setVisible(false);	    	  
		    	  
				  // The handler is read from Classic_Playing and may be null, in which case no
				  // message is sent; otherwise message 118 carries the hint text as obj.
				  if(Classic_Playing.handler!=null)
		    	  {
		    			Message msg=new Message();
		    			msg.what=118;
		    			msg.obj="Move cell with swipe also.";
		    			
		    			Classic_Playing.handler.sendMessage(msg);
		    	  }	         
		    	  
		    	  // Cells 10_1 and 3_4 are lifted above the overlay and kept as hintCellB and
		    	  // hintCellA for showMergeEffect and updateLinePosition below.
		    	  owner.parent.game.findCell("10_1").remove();
		    	  owner.parent.game.hintCellB=owner.parent.game.findCell("10_1");
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.findCell("10_1"));
		    	  
		    	  owner.parent.game.findCell("3_4").remove();
		    	  owner.parent.game.hintCellA=owner.parent.game.findCell("3_4");
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.findCell("3_4"));
		    	  
		    	  // The hand sits at the horizontal center of hintCellA's top edge: a cell at
		    	  // (100, 200) sized 80 by 80 gives (140, 280).
		    	  owner.parent.game.handTarget.setPosition(owner.parent.game.hintCellA.getX() + (owner.parent.game.hintCellA.getWidth()) / 2,owner.parent.game.hintCellA.getY() + owner.parent.game.hintCellA.getHeight());
		    	  owner.parent.game.handTarget.setOrigin(1);
		    	  owner.parent.game.handTarget.setVisible(true);
		    	  
		    	  owner.parent.game.selectionImage.remove();
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.selectionImage);
		    	  
		    	  owner.parent.game.lineImage.remove();
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.lineImage);
		    	  
		    	  // handTarget is added last, so it draws above every actor moved in this branch.
		    	  owner.parent.game.mainStage.addActor(owner.parent.game.handTarget);
		    	  
		    	  owner.parent.game.showMergeEffect(owner.parent.game.hintCellA, owner.parent.game.hintCellB);
		    	  owner.parent.game.updateLinePosition(owner.parent.game.hintCellA, owner.parent.game.hintCellB);
		    	  
		    	  // Set here and cleared again by the levelMode 12 branch.
		    	  owner.parent.game.hasPendingMerge=true;
		    	  
        	  }
        	  
        	  else if(owner.parent.game.levelMode[0] == 12)
        		{
        		  
        		    // The overlay, then the reward images, the two coin icons and the glow are
        		    // raised in this order, which leaves the glow on top.
        		    owner.parent.game.transparentOverlay.remove();
        	    	owner.parent.game.mainStage.addActor(owner.parent.game.transparentOverlay);
        		  
        		    owner.parent.game.excellentImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.excellentImage);
            		owner.parent.game.veryGoodImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.veryGoodImage);
            		owner.parent.game.greatImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.greatImage);
            		owner.parent.game.awesomeImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.awesomeImage);
            		owner.parent.game.goodImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.goodImage);
            		owner.parent.game.coinIconTwo.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.coinIconTwo);
            		owner.parent.game.coinIconThree.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.coinIconThree);
            		owner.parent.game.glowImage.remove();
            		owner.parent.game.mainStage.addActor(owner.parent.game.glowImage);
        			
        		if(Classic_Playing.handler!=null)
        		{		
        			Message msg=new Message();
        			// This branch sends message 120 with no obj, unlike stage 5.
        			msg.what=120;
        			
        			Classic_Playing.handler.sendMessage(msg);
        		}
        			
        	
        			// Hides the line and the hand that stage 5 shows, and clears the pending-merge
        			// flag.
        			owner.parent.game.lineImage.setVisible(false);
        			owner.parent.game.handTarget.setVisible(false);
        			owner.parent.game.hasPendingMerge=false;
        		}
          }
          else
          {
        	  // Outside the tutorial, the board is saved each time no match is found.
        	  owner.parent.game.saveGame();
        	  owner.parent.game.canTouch=true;
          }
          
          Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ==========take a robotturn");
          }
		
	}

}
