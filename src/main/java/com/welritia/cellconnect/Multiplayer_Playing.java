/*
 * Android activity that hosts a libGDX PlayingScreen inside a frame layout, covers it with an
 * animated loading view, and offers a clear-cell dialog whose sizes are scaled from a 1280-wide
 * design. In onCreate, the game view is built first; initHelpers then sets context, screen width,
 * CommonData, fonts and SoundManager, which the layout code after it depends on. initHandler
 * installs a static handler that routes its messages to PlayingMessageCallback. On resume, two
 * pending flags forward codes 104 and 101 to the Dashboard's static handler.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class Multiplayer_Playing extends AndroidApplication {
	
    FrameLayout gameContainer;
	
	SoundManager helper;
	Dialog clearCellDialog;
	ImageView preloaderImage;
	TextView loadingText;
	FrameLayout loadingLayout;
	/**
	 * Set elsewhere. onResume turns it into message 104 to Dashboard.handler and then clears it.
	 */
	boolean pendingRefresh = false;
	/**
	 * Set elsewhere. onResume turns it into message 101 to Dashboard.handler and then clears it.
	 */
	boolean pendingNotify = false;
	FrameLayout.LayoutParams preloaderParams;
	Animation pulseAnimation;
	/**
	 * Time of the last accepted coin-video click, in elapsedRealtime milliseconds.
	 * LayoutClickListener reads it for its 500 ms debounce.
	 */
	long lastClickTime = 0;
	/**
	 * Length of the pulse animation in ms. LayoutClickListener also uses it as the delay before
	 * running its task.
	 */
	long animDuration = 200;
	/**
	 * Larger screen dimension in pixels, taken from ScreenMetrics. It is the base of every
	 * setScaledSize result.
	 */
	int screenWidth;
	/**
	 * Outputs of setScaledSize. Each call overwrites them, so callers copy them right after the
	 * call.
	 */
	int scaledWidth;
	int scaledHeight;
	CommonData utils;
	
	/**
	 * Static, and set to this activity in both onCreate and initHelpers. The clear-cell dialog is
	 * built on it.
	 */
	public static Context context;
	
	/**
	 * Shared by all instances because it is static. onCreate clears any old handler's queued
	 * messages before replacing it, and finish sets it to null.
	 */
	static Handler mHandler;

	PlayingScreen game;

	View gameView;

	/**
	 * True from creation. While it stays true, the back button does nothing.
	 */
	boolean loading = true;
	@Override
	public void onBackPressed(){
		// Opens BackToLobby and does not call super, so this activity is not finished by the back
		// press.
		if( !loading ){
			Intent i = new Intent(this,BackToLobby.class);
			startActivity(i);
		}
	}
	
	// Scales a 1280-wide design size to the current screen width, keeping the aspect ratio
	private void setScaledSize(int baseWidth,int baseHeight){
	    // Example: with screenWidth 1920 and base 355x57, width is 1920*355/1280 = 532 and height
	    // is 532*57/355 = 85, after integer division. Because height is derived from the already
	    // rounded width, the aspect ratio holds only approximately.
	    scaledWidth = (screenWidth * baseWidth) / 1280;
		scaledHeight = (scaledWidth * baseHeight) / baseWidth;
    	
	}
	
	private void initHelpers(){
		// Must run before any sizing code, since screenWidth, utils and FontManager.typeface are
		// read later in onCreate and in showClearCellDialog.
		context = this;
		ScreenMetrics.init(context);
		screenWidth = ScreenMetrics.maxScreenDimension();
    	utils = CommonData.getInstance(context);
    	FontManager.loadTypeface(context);
    	this.helper=SoundManager.getInstance(context);
    	
	}

	private void initHandler(){
		mHandler = new Handler(new PlayingMessageCallback(this));
	}
    
    @Override
	public void finish() {
    	super.finish();
    	// Setting the handler to null here lets the next onCreate take its fresh-init branch.
    	if(mHandler != null){
			mHandler = null;
		}
		overridePendingTransition(0, R.anim.from_lefttoright);
	}
    
    

	public void showClearCellDialog(){ 
    	
    	// Dismisses and drops any earlier dialog, so only one clear-cell dialog is alive at a
    	// time.
    	if(clearCellDialog != null || (clearCellDialog != null && clearCellDialog.isShowing())){
    		if(clearCellDialog.isShowing() ){
        		clearCellDialog.dismiss();
        	}
    		clearCellDialog = null;
    	}
    	
    	clearCellDialog = new Dialog(context, R.style.GameBaseTheme);
		clearCellDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		clearCellDialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation1;
		clearCellDialog.setContentView(R.layout.activity_clearcell);
		// Back presses and outside touches do not close the dialog.
		clearCellDialog.setCancelable(false);
		utils.isLoaded = false;

    	 LinearLayout llbackclr = (LinearLayout) clearCellDialog.findViewById(R.id.llbackclr);
    	 LinearLayout llbtnclr = (LinearLayout) clearCellDialog.findViewById(R.id.llbtnclr);
    	 FrameLayout ivcoinvideo = (FrameLayout) clearCellDialog.findViewById(R.id.ivcoinvideo);
    	 ImageView ivclrcelltxt = (ImageView) clearCellDialog.findViewById(R.id.ivclrcelltxt);
    	 ImageView ivclosecell = (ImageView) clearCellDialog.findViewById(R.id.ivclosecell);
    	 
    	 MagicTextView txtmsgclr = (MagicTextView) clearCellDialog.findViewById(R.id.txtmsgclr);
    	 MagicTextView txtvideocoin = (MagicTextView) clearCellDialog.findViewById(R.id.txtvideocoin);
    	 MagicTextView txtcoinclr = (MagicTextView) clearCellDialog.findViewById(R.id.txtcoinclr);
    	 
    	 FrameLayout flCoinclr = (FrameLayout) clearCellDialog.findViewById(R.id.flCoinclr);
    	 
    	 // The video reward label is fixed at 25.
    	 txtvideocoin.setText(String.valueOf(25));
    	 FrameLayout.LayoutParams backParams = utils.getFrameLayoutParams(llbackclr);
    	 backParams.height = ScreenMetrics.scaleMax(680);
    	 
    	 // Each setScaledSize call overwrites scaledWidth and scaledHeight, so each view's params
    	 // are set from them right after its own call.
    	 setScaledSize(355,57); //ivclrcelltext
    	 LinearLayout.LayoutParams clparam = utils.getLinearLayoutParams(ivclrcelltxt);
    	 clparam.width = scaledWidth;
    	 clparam.height = scaledHeight;
    	 
    	 // clparam is reused for each view's LinearLayout params. Only the top margins of these
    	 // two views change.
    	 clparam = utils.getLinearLayoutParams(txtmsgclr);
    	 clparam.topMargin = ScreenMetrics.scaleMax(50);
    	 
    	 clparam = utils.getLinearLayoutParams(llbtnclr);
    	 clparam.topMargin = ScreenMetrics.scaleMax(50);
    	 
    	 // At a screenWidth of 1280, the sizes equal the design sizes; for example, 204x83 stays
    	 // 204x83.
    	 setScaledSize(204,83);
    	 
    	 clparam = utils.getLinearLayoutParams(ivcoinvideo);
    	 clparam.width = scaledWidth;
    	 clparam.height = scaledHeight;  
    	 clparam.rightMargin = ScreenMetrics.scaleMax(25);
    	 
    	 setScaledSize(120,60);
    	 
    	 //txtVideoCoin
    	 FrameLayout.LayoutParams clparam1 = utils.getFrameLayoutParams(txtvideocoin);
    	 clparam1.width = scaledWidth;
    	 clparam1.height = scaledHeight;
    	 clparam1.rightMargin = ScreenMetrics.scaleMax(12);
    	 
    	 //ivCLoseClr   
    	 setScaledSize(96,97);
    	 
    	 clparam1 = utils.getFrameLayoutParams(ivclosecell);
    	 clparam1.width = scaledWidth;
    	 clparam1.height = scaledHeight;
    	 clparam1.rightMargin = ScreenMetrics.scaleMax(10);
    	 clparam1.topMargin = ScreenMetrics.scaleMax(10);
    	 
    	 //flCoinClear
    	 setScaledSize(253,73);
    	 
    	 clparam1 = utils.getFrameLayoutParams(flCoinclr);
    	 clparam1.width = scaledWidth;
    	 clparam1.height = scaledHeight;
    	 clparam1.rightMargin = ScreenMetrics.scaleMax(10);
    	 clparam1.topMargin = ScreenMetrics.scaleMax(10);
    	 
    	 clparam1 = utils.getFrameLayoutParams(txtcoinclr);
    	 clparam1.width = ScreenMetrics.scaleMax(160);
    	 clparam1.leftMargin = ScreenMetrics.scaleMax(85);
    	  
    	 txtmsgclr.setTypeface(FontManager.typeface);
    	 FontManager.setScaledTextSize(txtmsgclr, 40);
    	 
    	 txtvideocoin.setTypeface(FontManager.typeface);
    	 FontManager.setScaledTextSize(txtvideocoin, 40);
    	 
    	 txtcoinclr.setTypeface(FontManager.typeface);
    	 FontManager.setScaledTextSize(txtcoinclr, 45);
    	 
    	 // Shows the stored coin count, converted to text.
    	 txtcoinclr.setText(""+ PreferenceManager.getCoins());

    	 
    	 ivclosecell.setOnClickListener(new ButtonClickListener(this,ivclosecell));
    	 
    	 // Clicks on the video frame pass through LayoutClickListener's debounce and pulse before
    	 // anything else happens.
    	 ivcoinvideo.setOnClickListener(new LayoutClickListener(this,ivcoinvideo));
    	 	    	
       	// The cast requires context to be an Activity; onCreate sets it to this activity.
       	if (!((Activity) context).isFinishing())
			clearCellDialog.show();
    	
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiplayer_playing);
        gameContainer = (FrameLayout)findViewById(R.id.frmgamemultiplayerview);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The enter transition slides in from the right; finish uses from_lefttoright for the
        // exit.
        overridePendingTransition(R.anim.from_righttoleft, 0);
		
		game = new PlayingScreen();
        
		// Sensors are off, and immersive mode hides the system bars while the game view runs.
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = true;
		context = this;
		// initializeForView starts libGDX with PlayingScreen as the application listener and
		// returns its view, which is then added to the container.
		gameView = initializeForView(game, config);
		gameContainer.addView(gameView);
		
				
		// Runs after the game view exists but before the loading views are sized, since that
		// sizing needs screenWidth, utils and the font.
		initHelpers();

		 //load xml controled
		 
		 loadingLayout = (FrameLayout)findViewById(R.id.frmloding1);
		 
    	 preloaderImage = (ImageView)findViewById(R.id.preloderimage);
    	 preloaderImage.setBackgroundResource(R.drawable.preloder);
    	 
    	 loadingText = (TextView)findViewById(R.id.txt_loding);
		 loadingText.setTypeface(FontManager.typeface);
		 FontManager.setScaledTextSize(loadingText, 40);
		 
		 // Example: at a screenWidth of 1920, the 276x369 preloader becomes 414x553.
		 setScaledSize(276,369);
      	 
      	 preloaderParams = utils.getFrameLayoutParams(preloaderImage); 
      	 preloaderParams.height = scaledHeight;
      	 preloaderParams.width = scaledWidth;
    	 preloaderParams.leftMargin = ScreenMetrics.scaleMax(19);
    	 
    	 // preloaderParams is reused for the loading text, so afterwards the field holds the
    	 // text's params, not the image's.
    	 preloaderParams = utils.getFrameLayoutParams(loadingText);
    	 preloaderParams.topMargin = ScreenMetrics.scaleMax(120);

		 
    	 // The cast requires the preloder background to be an AnimationDrawable. The animation
    	 // starts only after sizing.
    	 AnimationDrawable anim =(AnimationDrawable)preloaderImage.getBackground();
    	 anim.start();
    	 
    	 // Pending messages and callbacks of any old handler are removed before a new one is made.
    	 // Both branches end in initHandler.
    	 try {
			 if(mHandler != null){
				 mHandler.removeCallbacksAndMessages(null);
				 mHandler = null;
				 initHandler();
			 }else{
				 initHandler();
			 }
    	 }catch (Exception e){
    		 e.printStackTrace();
    	 }
    	 // The pulse grows the view to 120% on both axes around its center, over animDuration ms.
    	 pulseAnimation = new ScaleAnimation(1f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		 pulseAnimation.setRepeatMode(Animation.REVERSE);
		 pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		 pulseAnimation.setDuration(animDuration);
        
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		
		// A message is sent only if Dashboard.handler exists, but the flag is cleared either way.
		// In DashboardMessageHandler, code 104 runs the pending action.
		if(pendingRefresh){
			if( Dashboard.handler != null ){
				Message msg = new Message();
				msg.what = 104;
				Dashboard.handler.sendMessage(msg);
			}
			pendingRefresh = false;
		}
		
		// In DashboardMessageHandler, code 101 opens BackToLobby. As with the refresh flag, this
		// one is cleared even if no handler exists.
		if(pendingNotify){
			if( Dashboard.handler != null ){
				Message msg = new Message();
				msg.what = 101;
				Dashboard.handler.sendMessage(msg);
			}
			pendingNotify = false;
		}
	}
}
