/*
 * Timer task that acts only while the screen reports many filled cells. It makes the power button
 * the pending button and pulses it, plays a click when hints are on, and sends message code 117 to
 * the multiplayer handler, logging instead when that handler is null.
 */
package com.welritia.cellconnect;

import android.os.Message;

import com.welritia.utils.PreferenceManager;

import game.board.logic.Logger;

import java.util.TimerTask;

class PowerButtonTask extends TimerTask{
	final PlayingScreen game;
	
	PowerButtonTask(PlayingScreen game) {
		this.game = game;
	}

	@Override
	public void run() {
		if(this.game.manyFilledCells) {
			this.game.pendingButton = this.game.powerButton;
			this.game.pulsePendingButton();  
			if(PreferenceManager.isHintEnabled()){
				this.game.soundManager.playButtonClick();
			}
			Logger.log(">>>>>>>>>>>>>>    clik at ==> power_btn");
			if(Multiplayer_Playing.mHandler!=null){
				Message msgObj = new Message();
				msgObj.what=117;
				Multiplayer_Playing.mHandler.sendMessage(msgObj);
			}else{
				Logger.log("dashbord handler issue...");
			}

 
		}
	}
}
