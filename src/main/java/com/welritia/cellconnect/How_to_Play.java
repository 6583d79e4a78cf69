/*
 * Activity that embeds the libGDX CellConnectGameScreen in the multiplayer_playing layout, shows
 * an animated loading overlay, and offers a tutorial dialog sized to the screen. initUtils must
 * run before any setDesignSize call, because it sets screenWidth and layoutFactory. setDesignSize
 * writes scaledWidth and scaledHeight, which the caller reads right after. A static uiHandler,
 * rebuilt on each onCreate, sends messages to HowToPlayMessageHandler, and finish clears it. Back
 * presses are ignored.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class How_to_Play extends AndroidApplication {
	Animation pulseAnimation;
	/**
	 * Starts at 0, so a debounce test against elapsedRealtime lets the first tap through.
	 */
	long lastClickTime = 0;
	/**
	 * Length in ms of one pulse pass; the same value is given to setDuration.
	 */
	long animDuration=200;
	TextView loadingText;
	CellConnectGameScreen game;
	FrameLayout gameContainer;
	View gameView;
	FrameLayout loadingFrame;
	ImageView loadingImage;
	SoundManager soundPlayer;	
	/**
	 * Static and set to this in both onCreate and initUtils; showTutorialDialog casts it to
	 * Activity.
	 */
	public static Context appContext;
	Dialog dialog;


	int screenWidth;
	CommonData layoutFactory;
	int scaledWidth;
	int scaledHeight;

	// Scales a size given for a 1280-wide design to the current screen, keeping the aspect ratio.
	private void setDesignSize(int designWidth, int designHeight)
	{
		// Integer division truncates. Example with screenWidth 1920 and a 612x448 design:
		// 1920*612/1280 = 918.
		scaledWidth = (screenWidth * designWidth) / 1280;
		// Height follows the width ratio rather than the screen height, so the aspect ratio is
		// kept: 918*448/612 = 672.
		scaledHeight = (scaledWidth * designHeight) / designWidth;
	}
	private void initUtils() {
		appContext = this;
		ScreenMetrics.init(appContext);
		screenWidth = ScreenMetrics.maxScreenDimension();
		layoutFactory = CommonData.getInstance(appContext);
		FontManager.loadTypeface(appContext);
		soundPlayer = SoundManager.getInstance(appContext);
		
	}
	/**
	 * Static, so it outlives the instance until finish clears it or a later onCreate replaces it.
	 */
	static Handler uiHandler ;
	private void initMessageHandler() {
		uiHandler = new Handler (new HowToPlayMessageHandler(this));
		
	}



	/**
	 * Empty on purpose of effect: the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void finish() {
		super.finish();
		if(uiHandler != null)
			uiHandler = null;
		// Exit animation slides the screen out; no enter animation for the next screen.
		overridePendingTransition( 0, R.anim.from_lefttoright );
	}

	/**
	 * Builds a fresh tutorial dialog each call, sizes its panel, OK button and message, and shows
	 * it unless the Activity is finishing.
	 */
	public void showTutorialDialog()
	{
		// Any earlier dialog is dismissed if showing and dropped before a new one is built.
		if(dialog != null || (dialog != null && dialog.isShowing()))
		{
			if(dialog.isShowing())
				dialog.dismiss();
			dialog = null;	
		}
		dialog = new Dialog(appContext, R.style.GameBaseTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation;

		dialog.setContentView(R.layout.dialog_tutorial);	
		// Back presses and outside taps don't close this dialog.
		dialog.setCancelable(false);

		
		TextView txt_tutorial = (MagicTextView)dialog.findViewById(R.id.txtmsgcongrase);

		LinearLayout backPlayLayout = (LinearLayout)dialog.findViewById(R.id.llbackplay);
		ImageView btn_ok = (ImageView)dialog.findViewById(R.id.btn_ok);





		// Panel at 1920: 918 x 672, as traced in setDesignSize.
		setDesignSize(612, 448);
		FrameLayout.LayoutParams backPlayLayoutParams = layoutFactory.getFrameLayoutParams(backPlayLayout);
		backPlayLayoutParams.height = scaledHeight;
		backPlayLayoutParams.width = scaledWidth;

		// OK button at 1920: 1920*204/1280 = 306 wide, 306*83/204 = 124.5, truncated to 124 high.
		setDesignSize(204, 83);		
		LinearLayout.LayoutParams okLayoutParam = layoutFactory.getLinearLayoutParams(btn_ok);
		okLayoutParam.height = scaledHeight;
		okLayoutParam.width = scaledWidth;
		okLayoutParam.topMargin = ScreenMetrics.scaleMax(30);

		LinearLayout.LayoutParams msgLayoutParam = layoutFactory.getLinearLayoutParams(txt_tutorial);
		msgLayoutParam.leftMargin = ScreenMetrics.scaleMax(30);
		msgLayoutParam.rightMargin = ScreenMetrics.scaleMax(30);

		txt_tutorial.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(txt_tutorial, 40);

		btn_ok.setOnClickListener(new HelpButtonClickListener(this, btn_ok));

		// Showing a dialog over a finishing Activity can throw a window token error, so it is
		// skipped then.
		if (!((Activity) appContext).isFinishing()) {
			dialog.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiplayer_playing);
		gameContainer = (FrameLayout)(findViewById(R.id.frmgamemultiplayerview));
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Enter animation slides in from the right, matching the exit animation in finish.
		overridePendingTransition( R.anim.from_righttoleft, 0 );
		game = new CellConnectGameScreen();



		// No sensors are needed; immersive mode hides the system bars.
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode  = true;
		appContext = this;


		// initializeForView returns the libGDX rendering view, which is then placed inside the
		// container frame.
		gameView = initializeForView(game, config);

		gameContainer.addView(gameView);
		// Must follow setContentView and precede the sizing below, which needs screenWidth and
		// layoutFactory.
		initUtils();
		

		loadingFrame = (FrameLayout)(findViewById(R.id.frmloding1));
		loadingImage = (ImageView)(findViewById(R.id.preloderimage));		
		loadingImage.setBackgroundResource(R.drawable.preloder);		
		loadingText = (TextView)(findViewById(R.id.txt_loding)); 
		loadingText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(loadingText, 40);



		
		// Loading image at 1920: 414 wide, 414*369/276 = 553.5, truncated to 553 high.
		setDesignSize(276, 369);
		loadingParams = layoutFactory.getFrameLayoutParams(loadingImage);
		loadingParams.height = scaledHeight;
		loadingParams.width = scaledWidth;
		loadingParams.leftMargin = ScreenMetrics.scaleMax(19);

		// The field is reused for the loading text; only its top margin changes.
		loadingParams = layoutFactory.getFrameLayoutParams(loadingText);
		loadingParams.topMargin = ScreenMetrics.scaleMax(120);

		((AnimationDrawable)loadingImage.getBackground()).start();
		
		try
	    {
	       // Pending messages of an older handler are removed so they don't reach this screen;
	       // both branches end with a new handler.
	       if(uiHandler!=null)
	       {
			uiHandler.removeCallbacksAndMessages(null);
			uiHandler = null;
			initMessageHandler();
	       }
	    	else
	    	{
				initMessageHandler();
	    	}
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
		// Scales from 1.0 to 1.2 around the view's centre over animDuration ms.
		pulseAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulseAnimation.setRepeatMode(Animation.REVERSE);
		pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		pulseAnimation.setDuration(animDuration);
	}

	/**
	 * Holds whichever view's frame params are being adjusted at the moment.
	 */
	FrameLayout.LayoutParams loadingParams;
	
	


	
	
	
}
