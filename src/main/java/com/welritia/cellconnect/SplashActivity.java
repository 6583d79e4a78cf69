/*
 * Splash activity that sets up crash reporting and screen metrics, loads the splash layout, and
 * stores the device id in shared settings. It then sizes the logo and text images from the screen
 * width and starts a frame animation on the logo. Once the summed frame durations have passed, the
 * frame drawable calls playAnimation, which the logo subclass uses to chain its slide, fade and
 * zoom effects.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritia.utils.CommonData;
import com.welritia.utils.ScreenMetrics;
import com.crashlytics.android.Crashlytics;

import game.board.logic.Logger;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends Activity {

	String tag = "Splash Activity";

	int screenWidth;
	int screenHeight;


	CommonData settings;

	private void loadScreenSize() {
		// Copies static values, so ScreenMetrics.init must have run first.
		screenWidth = ScreenMetrics.screenWidth;
		screenHeight = ScreenMetrics.screenHeight;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the whole process after the default back handling.
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(new Fabric.Builder(this).kits(new Crashlytics())
			.debuggable(true).build());

		// Runs before the layout work because loadScreenSize and layoutLogo read its static width
		// and height.
		ScreenMetrics.init(SplashActivity.this);

		// A failure in any step is logged and printed, and the remaining setup steps are skipped.
		try {

			setContentView(R.layout.splash_screen);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			loadScreenSize();
			settings = CommonData.getInstance(SplashActivity.this);
			settings.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			new SplashLayoutHelper().layoutLogo();
		}  catch (Exception e) {
			Logger.log("<<<<<<<<< Error "+ e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	class SplashLayoutHelper {
		final SplashActivity outer = SplashActivity.this;

		private SplashLayoutHelper() {
		}

		private void layoutLogo() {
			ImageView logoImg = (ImageView) findViewById(R.id.welritia_logo);
			ImageView logoTxtImg = (ImageView) findViewById(R.id.welritia_txt);
			FrameLayout layout = (FrameLayout) findViewById(R.id.welritia_layout);
			layout.setVisibility(View.VISIBLE);

			// Sizes follow a 1280-wide design with integer division: on a 1920 px screen the logo
			// is 1920*172/1280 = 258 wide and 258*262/172 = 393 tall.
			int logoWidth = ScreenMetrics.screenWidth * 172 / 1280;
			int logoHeight = logoWidth * 262 / 172;

			LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) logoImg.getLayoutParams();
			logoParams.rightMargin = ScreenMetrics.screenWidth * 30 / 1280;
			logoParams.width = logoWidth;
			logoParams.height = logoHeight;

			// The text is 723/1280 of the screen width and keeps a 214:723 ratio, so at 1920 px it
			// is 1084 by 320.
			int textWidth = ScreenMetrics.screenWidth * 723 / 1280;
			int textHeight = textWidth * 214 / 723;

			LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) logoTxtImg.getLayoutParams();
			textParams.width = textWidth;
			textParams.height = textHeight;

			FrameAnimationDrawable drawable = new WelritiaLogoAnimation(SplashLayoutHelper.this, 
					(AnimationDrawable) getResources().getDrawable(R.drawable.welritia_animation), logoImg, logoTxtImg, layout);

			logoImg.setBackgroundDrawable(drawable);

			drawable.start();
		}

		public abstract class FrameAnimationDrawable extends AnimationDrawable {
			Handler handler;

		    public FrameAnimationDrawable(AnimationDrawable aniDrawable) {
		        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++)
		        	this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
		    }
		    
		    /**
		     * Sums each frame's duration; three 100 ms frames give 300.
		     */
		    public long getTotalDuration() {
		    	int totalDuration = 0;
		    	for (int i = 0; i < getNumberOfFrames(); i++)
		    		totalDuration = totalDuration + getDuration(i);
		    	return totalDuration;
		    }
		    
		    /**
		     * Starts the frames and runs playAnimation once all of them have been shown.
		     */
		    @Override
		    public void start() {
		        super.start();
		        // The no-argument Handler binds to the calling thread's looper, so start must run
		        // on a looper thread such as the UI thread.
		        handler = new Handler();
		        // playAnimation runs once per start call, after the summed duration, whether or
		        // not the frames loop.
		        handler.postDelayed(new AnimationStartTask(this), getTotalDuration());
		    }
		    abstract void playAnimation();
		}
	}
}
