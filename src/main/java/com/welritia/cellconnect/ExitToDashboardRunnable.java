package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Intent;

import com.welritia.utils.PreferenceManager;

class ExitToDashboardRunnable implements Runnable {

		final FadeOutListener listener;

		ExitToDashboardRunnable(FadeOutListener fadeOutListener){
			this.listener = fadeOutListener;
		}

		@Override
		public void run(){
			if(PreferenceManager.isFirstTime()){
				PreferenceManager.setFirstTime(false);
				PreferenceManager.setStartValue(this.listener.owner.owner.helper.outer.settings.key);
			}

			Activity ac = this.listener.owner.owner.helper.outer;

			Intent in = new Intent(ac,Dashboard.class);
			ac.startActivity(in);
			this.listener.owner.owner.helper.outer.finish();
		}
	}
