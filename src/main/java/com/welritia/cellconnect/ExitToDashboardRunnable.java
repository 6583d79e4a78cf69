/*
 * Moves from the outer activity to Dashboard. On first launch it clears the first-time flag and
 * stores the settings' device id, then starts Dashboard and finishes the outer activity, all
 * reached through the listener chain.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Intent;

import com.welritia.utils.PreferenceManager;

class ExitToDashboardRunnable implements Runnable {

		final FadeOutListener listener;

		ExitToDashboardRunnable(FadeOutListener listener){
			this.listener = listener;
		}

		@Override
		public void run(){
			// The device id is saved only once, on the run that clears the first-time flag.
			if(PreferenceManager.isFirstTime()){
				PreferenceManager.setFirstTime(false);
				PreferenceManager.setDeviceId(this.listener.owner.owner.helper.outer.settings.deviceId);
			}

			Activity activity = this.listener.owner.owner.helper.outer;

			Intent intent = new Intent(activity,Dashboard.class);
			activity.startActivity(intent);
			this.listener.owner.owner.helper.outer.finish();
		}
	}
