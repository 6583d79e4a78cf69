/*
 * Turns numeric message codes into dashboard UI actions. Depending on the code, it starts the
 * lobby, multiplayer game-over, classic game-over or daily-bonus activity, shows a reward or
 * no-network dialog, or runs the dashboard's pending action on the UI thread.
 */
package com.welritia.cellconnect;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welritia.utils.CommonData;
import com.welritia.utils.PreferenceManager;

class DashboardMessageHandler implements Handler.Callback{

		final Dashboard dashboard;

		DashboardMessageHandler(Dashboard dashboard){
			this.dashboard = dashboard;
		}

			@Override
			public boolean handleMessage(Message msg){
				switch(msg.what){
					case 101 :
						Intent inlobby = new Intent(dashboard.context,BackToLobby.class);
						dashboard.startActivity(inlobby);
						break;
					case 107 :

						// CommonData is fetched again before the reward dialog. msg.obj goes
						// through String.valueOf, so a null obj is shown as the text "null".
						this.dashboard.commonData = CommonData.getInstance(this.dashboard.context);
						String data = String.valueOf(msg.obj);
						Log.e("data1234567", "" + data);
						this.dashboard.commonData.showDialog("Daily Rewards", "You Have Collect "
							+ data + " Coins.Come Back Tomorrow for More..!");
						break;
					case 104 :
					// Codes 104 and 127 share one path, which runs whatever the dashboard
					// currently holds in pendingAction.
					case 127 :
						this.dashboard.runOnUiThread(this.dashboard.pendingAction);
						break;
					case 108 :
						Intent intent = new Intent(this.dashboard.context, GameOverMultiPlayer.class);
						this.dashboard.startActivity(intent);
						break;
					case 112 :
						this.dashboard.commonData.showDialog("No Internet Available ", "No network is available.Please check your network connection.");
						break;
					case 114 :
						// Any exception from the bonus check or from starting the activity is
						// printed and swallowed, so the handler still returns normally.
						try{
							if(PreferenceManager.isDailyBonusAvailable()){
								this.dashboard.startActivity(new Intent(this.dashboard.context, DailyBonus.class));
							}
						}catch(Exception e){
							e.printStackTrace();
						}

						break;
					case 103 :
						// An obj of "0" shows the power-up notice instead of the classic game-over
						// screen. msg.obj must be non-null for this code.
						if(msg.obj.toString().equalsIgnoreCase("0")){

							this.dashboard.runOnUiThread(new PowerUpNoticeRunnable(this));
						}else{
							Intent in1 = new Intent(this.dashboard.context, GameoverClassic.class);
							this.dashboard.startActivity(in1);
						}
						break;

					}
				// Returning false lets the Handler also pass each message to its own
				// handleMessage.
				return false;
			}
		}
