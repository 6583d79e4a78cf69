/*
 * Hosts the libGDX game screen inside an Android activity. onCreate builds a CellConnectScreen,
 * embeds its view in a frame layout and starts an animated preloader, and back presses are ignored
 * while the loading flag is true. A static context and a static Handler built around
 * PlayingMessageHandler let other classes reach this activity; the handler is rebuilt on every
 * create and cleared in finish. The three dialogs are rebuilt from scratch on each call and sized
 * through setScaledSize, which overwrites the shared scaledWidth and scaledHeight fields, so each
 * size must be read before the next call. onResume forwards deferred refresh requests to
 * Dashboard's handler.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class Classic_Playing extends AndroidApplication {

	/**
	 * Set to this activity in initHelpers; every dialog here is built against it.
	 */
	public static Context context;
	ImageView preloaderImage;
	View gameView;
	FrameLayout gameContainer;
	FrameLayout.LayoutParams preloaderParams;
	FrameLayout loadingLayout;
	TextView loadingText;
	CommonData layoutHelper;
	SoundManager soundPlayer;
	CellConnectScreen game;
	/**
	 * Static, so a new instance can find the previous instance's handler and clear its queue
	 * before replacing it.
	 */
	static Handler handler;
	int screenWidth, scaledWidth, scaledHeight;
	Dialog tutorialDialog,clearCellDialog,messageDialog;
	/**
	 * When true, the next onResume sends message 101 to Dashboard's handler and then clears it;
	 * being static, it can be set without an instance.
	 */
	static boolean pendingSessionReset;
	/**
	 * Same deferred pattern as pendingSessionReset, but sends message 104.
	 */
	boolean pendingRefreshDashboard=false;
	/**
	 * While true, onBackPressed returns without opening the lobby prompt.
	 */
	boolean loading = true;
	long lastClickTime = 0;
	/**
	 * Loaded at the end of onCreate, after the handler setup.
	 */
	Animation buttonAnim;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classic_playing);
		gameContainer = (FrameLayout) findViewById(R.id.frmgameclassicview);

		// Must run before setScaledSize and the layout code below, because it sets screenWidth and
		// layoutHelper.
		initHelpers();
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		overridePendingTransition(R.anim.from_righttoleft, 0);
		game = new CellConnectScreen();

		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = true;

		// initializeForView returns the game's view instead of making it the content view, so it
		// can be placed inside the container of the inflated layout next to the loading views.
		gameView = initializeForView(game, config); 
		gameContainer.addView(gameView);
		loadingLayout = (FrameLayout) findViewById(R.id.frmloding);
		preloaderImage = (ImageView) findViewById(R.id.preloderimage);
		preloaderImage.setBackgroundResource(R.drawable.preloder);

		loadingText = (TextView) findViewById(R.id.txt_loding);
		loadingText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(loadingText, 40);

		// Example: with a larger screen dimension of 1920, width = 1920*276/1280 = 414 and height
		// = 414*369/276 = 553 after integer truncation.
		setScaledSize(276, 369);

		preloaderParams = layoutHelper.getFrameLayoutParams(preloaderImage);
		preloaderParams.height =scaledHeight;
		preloaderParams.width = scaledWidth;

		preloaderParams.leftMargin = ScreenMetrics.scaleMax(19);
		// preloaderParams is reused here, so after this line it refers to the loading text's
		// params, not the preloader's.
		preloaderParams = layoutHelper.getFrameLayoutParams(loadingText);
		preloaderParams.topMargin = ScreenMetrics.scaleMax(120);
		



		// The cast relies on the background set above being an animation list; any other drawable
		// type throws here, outside the try block.
		final AnimationDrawable preloader = (AnimationDrawable) preloaderImage.getBackground();
		preloader.start();
		try{
		if (handler != null) {

			// Drops every pending message and runnable of the earlier handler, so queued work from
			// a previous instance is not delivered after recreation.
			handler.removeCallbacksAndMessages(null);
			handler = null;
			initHandler();

		} else {
			initHandler();

		}

		}catch(Exception e){
			e.printStackTrace();
		}
		
			buttonAnim = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);



	}
	/**
	 * Initializes the shared helpers; layoutHelper and soundPlayer come from getInstance calls on
	 * CommonData and SoundManager.
	 */
	private void initHelpers() {
		context = this;

		ScreenMetrics.init(context);
		// The larger screen dimension is what setScaledSize treats as the 1280-unit design width.
		screenWidth=ScreenMetrics.maxScreenDimension();
		
		layoutHelper  = CommonData.getInstance(context);
		FontManager.loadTypeface(context);
		soundPlayer = SoundManager.getInstance(context);

	}
	private void initHandler() {
		handler = new Handler(new PlayingMessageHandler(this));


	}

	// Scales a size designed for a 1280-wide screen, keeping its aspect ratio.
	private void setScaledSize(int baseWidth, int baseHeight) {


		// Multiplying before dividing keeps precision; the result is truncated toward zero.
		scaledWidth = screenWidth * baseWidth / 1280;

		// Height is derived from the already truncated width, so the ratio holds to within a
		// pixel; a baseWidth of 0 would divide by zero.
		scaledHeight = scaledWidth * baseHeight / baseWidth;

	}

	@Override
	public void onBackPressed() {
		// Back does nothing when disabled in preferences or while loading; otherwise it opens
		// BackToLobby instead of leaving this screen.
		if(!PreferenceManager.isBackDisabled()){
			if (loading) {
				return;
			}
			Intent i = new Intent(this,BackToLobby.class);
			startActivity(i);
		}

	}
	@Override
	public void finish() {
		super.finish();
		// Drops the static reference so code that checks handler for null stops posting to this
		// activity.
		if (handler != null) {

			handler = null;
		}

		// Mirrors the entry transition set in onCreate.
		overridePendingTransition(0, R.anim.from_lefttoright);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Message 104 is sent only if Dashboard's handler exists, but the flag is cleared either
		// way, so a request made while Dashboard is gone is dropped.
		if (pendingRefreshDashboard) {
			if (Dashboard.handler != null) {
				Message msg = new Message();
				msg.what = 104;
				Dashboard.handler.sendMessage(msg);
			}
			pendingRefreshDashboard = false;
		}

		// Same rule as above for message 101: the flag is cleared even when nothing was sent.
		if (pendingSessionReset) {
			if (Dashboard.handler != null) {

				Message msg1 = new Message();
				msg1.what = 101;
				Dashboard.handler.sendMessage(msg1);

			}

			pendingSessionReset = false;

		}
	}
	/**
	 * Any dialog still held is dismissed and discarded first, so at most one tutorial dialog is
	 * kept per activity.
	 */
	public void showTutorialDialog(){
		
		if(tutorialDialog != null){
			if(tutorialDialog.isShowing()){
				tutorialDialog.dismiss();
			}
			tutorialDialog = null;
		}
		tutorialDialog = new Dialog(context, R.style.GameBaseTheme);
		tutorialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		tutorialDialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation;
		tutorialDialog.setContentView(R.layout.dialog_tutorial);
		// Not cancelable, so back and outside taps leave it open; only the OK button's listener
		// acts on it.
		tutorialDialog.setCancelable(false);

		FrameLayout.LayoutParams frameLayoutParams;
		LinearLayout.LayoutParams linearLayoutParams;

		MagicTextView msg = (MagicTextView) tutorialDialog.findViewById(R.id.txtmsgcongrase);

		LinearLayout backPlayLayout = (LinearLayout) tutorialDialog.findViewById(R.id.llbackplay);

		ImageView btnOk = (ImageView) tutorialDialog.findViewById(R.id.btn_ok);	


		// Two sizes are set in turn; each setScaledSize call overwrites the shared fields, so the
		// first pair is read before the second call.
		setScaledSize(612, 448);

		frameLayoutParams = layoutHelper.getFrameLayoutParams(backPlayLayout);

		frameLayoutParams.height = scaledHeight;
		frameLayoutParams.width = scaledWidth;

		setScaledSize(204,83);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(btnOk);
		linearLayoutParams.height = scaledHeight;
		linearLayoutParams.width = scaledWidth;
		linearLayoutParams.topMargin=ScreenMetrics.scaleMax(30);
		// The variable is reused for the message text's params after the button is sized.
		linearLayoutParams = layoutHelper.getLinearLayoutParams(msg);
		linearLayoutParams.leftMargin=ScreenMetrics.scaleMax(30);
		linearLayoutParams.rightMargin=ScreenMetrics.scaleMax(30);
		msg.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(msg, 40);
		btnOk.setOnClickListener(new ResetDialogClickListener(this, btnOk));

		// Showing a dialog on an activity that is finishing can fail with a window error, so it is
		// skipped then.
		if(!((Activity)context).isFinishing()){ 
			tutorialDialog.show();
		}

	}
	/**
	 * Builds the clear-cell dialog, replacing any earlier one, with a close icon and a coin-spend
	 * frame.
	 */
	public void showClearCellDialog(){


		if(clearCellDialog != null){
			if(clearCellDialog.isShowing()){
				clearCellDialog.dismiss();
			}
			clearCellDialog = null;
		}

		clearCellDialog = new Dialog(context, R.style.GameBaseTheme);
		clearCellDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		clearCellDialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation1;
		clearCellDialog.setContentView(R.layout.activity_clearcell);
		clearCellDialog.setCancelable(false);

		FrameLayout.LayoutParams frameLayoutParams;
		LinearLayout.LayoutParams linearLayoutParams;
		layoutHelper.isLoaded = false;

		LinearLayout clearcellBackground = (LinearLayout)clearCellDialog.findViewById(R.id.llbackclr);
		LinearLayout buttons = (LinearLayout)clearCellDialog.findViewById(R.id.llbtnclr);
		FrameLayout coinVideoFrame = (FrameLayout) clearCellDialog.findViewById(R.id.ivcoinvideo);
		ImageView clearCellHeading = (ImageView) clearCellDialog.findViewById(R.id.ivclrcelltxt);
		ImageView closeIcon = (ImageView) clearCellDialog.findViewById(R.id.ivclosecell);
		MagicTextView msgClrCell = (MagicTextView) clearCellDialog.findViewById(R.id.txtmsgclr);	
		MagicTextView coinvideo =( MagicTextView) clearCellDialog.findViewById(R.id.txtvideocoin);
		MagicTextView countCoin =  (MagicTextView) clearCellDialog.findViewById(R.id.txtcoinclr);
		FrameLayout coinCountFrame = (FrameLayout) clearCellDialog.findViewById(R.id.flCoinclr);

		// The label is fixed at 25 here, not read from any setting.
		coinvideo.setText(String.valueOf(25));
		frameLayoutParams = layoutHelper.getFrameLayoutParams(clearcellBackground);
		// Only the background height is scaled; its width comes from the layout file.
		frameLayoutParams.height = ScreenMetrics.scaleMax(680);


		setScaledSize(355, 57);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(clearCellHeading);	
		linearLayoutParams.width = scaledWidth;
		linearLayoutParams.height = scaledHeight;


		linearLayoutParams = layoutHelper.getLinearLayoutParams(msgClrCell);
		linearLayoutParams.topMargin = ScreenMetrics.scaleMax(50);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(buttons);
		linearLayoutParams.topMargin =ScreenMetrics.scaleMax(50);


		// Sizes the coin-spend frame, then its text label at 120x60 inside it.
		setScaledSize(204, 83);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(coinVideoFrame);	
		linearLayoutParams.width = scaledWidth;
		linearLayoutParams.height = scaledHeight;
		linearLayoutParams.rightMargin = ScreenMetrics.scaleMax(25);
		setScaledSize(120, 60);
		frameLayoutParams = layoutHelper.getFrameLayoutParams(coinvideo);	
		frameLayoutParams.width = scaledWidth;
		frameLayoutParams.height = scaledHeight;
		frameLayoutParams.rightMargin = ScreenMetrics.scaleMax(12);



		// Close icon and coin-count frame both sit 10 scaled units from the top-right corner.
		setScaledSize(96, 97);
		frameLayoutParams = layoutHelper.getFrameLayoutParams(closeIcon);
		frameLayoutParams.width = scaledWidth;
		frameLayoutParams.height = scaledHeight;
		frameLayoutParams.rightMargin=ScreenMetrics.scaleMax(10);
		frameLayoutParams.topMargin=ScreenMetrics.scaleMax(10);

		setScaledSize(253, 73);
		frameLayoutParams = layoutHelper.getFrameLayoutParams(coinCountFrame);
		frameLayoutParams.width = scaledWidth;
		frameLayoutParams.height = scaledHeight;
		frameLayoutParams.rightMargin=ScreenMetrics.scaleMax(10);
		frameLayoutParams.topMargin=ScreenMetrics.scaleMax(10);

		frameLayoutParams = layoutHelper.getFrameLayoutParams(countCoin);
		frameLayoutParams.width = ScreenMetrics.scaleMax(160);
		frameLayoutParams.leftMargin=ScreenMetrics.scaleMax(85);


		msgClrCell.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(msgClrCell, 40);
		coinvideo.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(coinvideo, 40);
		countCoin.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(countCoin, 45);
		// The balance is read once when the dialog is built.
		countCoin.setText(""+PreferenceManager.getCoins());
		// Close and coin-spend actions are handled by separate listeners that receive this
		// activity and the tapped view.
		closeIcon.setOnClickListener(new ResumeDialogClickListener(this, closeIcon));
		coinVideoFrame.setOnClickListener(new SpendCoinsClickListener(this, coinVideoFrame));

		if(!((Activity)context).isFinishing()){

			clearCellDialog.show();
		}

	}
	/**
	 * Reuses the tutorial layout to show the given text, with a next button instead of OK.
	 */
	public void showMessageDialog(String msg){



		if(messageDialog != null){
			if(messageDialog.isShowing()){
				messageDialog.dismiss();
			}
			messageDialog = null;
		}

		messageDialog = new Dialog(context, R.style.GameBaseTheme);
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation;
		messageDialog.setContentView(R.layout.dialog_tutorial);
		messageDialog.setCancelable(false);

		FrameLayout.LayoutParams frameLayoutParams;
		LinearLayout.LayoutParams linearLayoutParams;

		MagicTextView message = (MagicTextView) messageDialog.findViewById(R.id.txtmsgcongrase);
		message.setText(msg);

		LinearLayout backPlayLayout = (LinearLayout) messageDialog.findViewById(R.id.llbackplay);

		ImageView btnOk = (ImageView) messageDialog.findViewById(R.id.btn_ok);	
		// Replaces the layout's button image with the next-button drawable before sizing it.
		btnOk.setBackgroundResource(R.drawable.next_button);

		setScaledSize(612, 448);

		frameLayoutParams = layoutHelper.getFrameLayoutParams(backPlayLayout);

		frameLayoutParams.height = scaledHeight;
		frameLayoutParams.width = scaledWidth;

		setScaledSize(204,83);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(btnOk);
		linearLayoutParams.height = scaledHeight;
		linearLayoutParams.width = scaledWidth;
		// Uses a 100-unit top margin, where the tutorial dialog uses 30.
		linearLayoutParams.topMargin=ScreenMetrics.scaleMax(100);
		linearLayoutParams = layoutHelper.getLinearLayoutParams(message);
		linearLayoutParams.leftMargin=ScreenMetrics.scaleMax(30);
		linearLayoutParams.rightMargin=ScreenMetrics.scaleMax(30);
		message.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(message, 40);
		// The OK tap goes to an exit listener, while the tutorial dialog uses a reset listener.
		btnOk.setOnClickListener(new ExitDialogClickListener(this, btnOk));

		// Skipped when the activity is finishing, as in the tutorial dialog.
		if(!((Activity)context).isFinishing()){ 
			messageDialog.show();
		}

	}


}
