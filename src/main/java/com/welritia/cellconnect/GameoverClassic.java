/*
 * Shows the end-of-game screen for a classic game with the score, high score and coin count.
 * onCreate initialises screen helpers, binds views, sets fonts, sizes views relative to the
 * screen's largest dimension and wires the replay, home and share buttons. It labels the score
 * "New High Score" when the stored high score does not exceed the current score. It also replaces
 * the static handler and, if Dashboard.handler exists, sends it message 114. Button clicks are
 * debounced, pulse and post their action after the animation's duration.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import game.board.logic.Logger;
import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;

public class GameoverClassic extends Activity implements View.OnClickListener{
	
	Context context;
	CommonData layoutHelper;
	int itemWidth, itemHeight;
	
	SoundManager soundPlayer;
	/**
	 * Static and shared by every instance; onCreate replaces it and finish clears it.
	 */
	static Handler handler;
	
	/**
	 * The largest screen dimension in pixels, scaled by scaleSize against a 1280 reference.
	 */
	int baseWidth;
	
	long animationDuration=200;
	Animation scaleAnimation;
	long lastClickTime=0;
	
	FrameLayout topFrame,hsFrame,coinFrame,gameOverFrame;
	MagicTextView  highScoreText,coinText,scoreLabel,scoreValue;
	LinearLayout bottomButtons;
	ImageView replayButton,homeButton,shareButton;
	
	private void findViews() {
		topFrame=(FrameLayout)findViewById(R.id.topfmgo);
		hsFrame=(FrameLayout)findViewById(R.id.flHSgo);
		coinFrame=(FrameLayout)findViewById(R.id.flCoingo);
		gameOverFrame=(FrameLayout)findViewById(R.id.txtgameover);
		highScoreText=(MagicTextView)findViewById(R.id.txtHSgo);
		coinText=(MagicTextView)findViewById(R.id.txtcoingo);
		
		scoreLabel=(MagicTextView)findViewById(R.id.txtScoretext);
		scoreValue=(MagicTextView)findViewById(R.id.txtscore);
		bottomButtons=(LinearLayout)findViewById(R.id.llbottombtn);
		
		replayButton=(ImageView)findViewById(R.id.ivreplay);
		homeButton=(ImageView)findViewById(R.id.ivhomebtn);
		shareButton=(ImageView)findViewById(R.id.ivsharebtn);
		
		
	}
	
	private void initHelpers() {
		
		context=this;

		ScreenMetrics.init(context);
		baseWidth = ScreenMetrics.maxScreenDimension();
		
		layoutHelper = CommonData.getInstance(context);

		FontManager.loadTypeface(context);		

		soundPlayer = SoundManager.getInstance(context);
		
	}
	
	private void initHandler() {

		handler = new Handler(new GameoverHandler(this)); 

	}
	
	private void setupFonts() {
		
		highScoreText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(highScoreText, 45);
		
		coinText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(coinText, 45);
		
		scoreLabel.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreLabel, 70);
		
		scoreValue.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreValue, 150);
		
		
	}
	
	private void setupClickListeners() {
		replayButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
	}
	
	/**
	 * One fixed layout with no branching: top counters, headline image, score texts, replay button
	 * and bottom buttons.
	 */
	private void layoutViews() {
		
		//----------------------set top layout --------------------------//
		
		LinearLayout.LayoutParams topframeTL = layoutHelper.getLinearLayoutParams(topFrame);
		topframeTL.topMargin=ScreenMetrics.scaleMax(20);		
		
		
		scaleSize(253, 73);
		FrameLayout.LayoutParams hsTL = layoutHelper.getFrameLayoutParams(hsFrame);
		hsTL.height=itemHeight;
		hsTL.width=itemWidth;
		hsTL.leftMargin=ScreenMetrics.scaleMax(19);
		
		FrameLayout.LayoutParams txhsTL = layoutHelper.getFrameLayoutParams(highScoreText);
		txhsTL.width=ScreenMetrics.scaleMax(160);
		txhsTL.leftMargin=ScreenMetrics.scaleMax(70);
		
		
		scaleSize(253, 73);
		FrameLayout.LayoutParams coinTL = layoutHelper.getFrameLayoutParams(coinFrame);
		coinTL.height=itemHeight;
		coinTL.width=itemWidth;
		coinTL.leftMargin=ScreenMetrics.scaleMax(19);
		
		FrameLayout.LayoutParams txcoinTL = layoutHelper.getFrameLayoutParams(coinText);
		txcoinTL.width=ScreenMetrics.scaleMax(160);
		txcoinTL.leftMargin=ScreenMetrics.scaleMax(85);
		
		//----------------------------set game over image----------------------//
						
		scaleSize(605, 145);
		// The headline image is 605 by 145 in reference units. On a 1280 base it keeps exactly
		// those pixel sizes.
		LinearLayout.LayoutParams gameOverImageTL = layoutHelper.getLinearLayoutParams(gameOverFrame);
		gameOverImageTL.width=itemWidth;
		gameOverImageTL.height=itemHeight;
		gameOverImageTL.topMargin=ScreenMetrics.scaleMax(100);
		
		LinearLayout.LayoutParams scorelableTl = layoutHelper.getLinearLayoutParams(scoreLabel);
		scorelableTl.topMargin=ScreenMetrics.scaleMax(50);

		LinearLayout.LayoutParams scorevalueTl = layoutHelper.getLinearLayoutParams(scoreValue);
		scorevalueTl.topMargin=ScreenMetrics.scaleMax(10);
				
		scaleSize(358, 329);
		// The cast requires the replay button's layout params to be LinearLayout.LayoutParams.
		LinearLayout.LayoutParams replayBtnTl = (LinearLayout.LayoutParams)replayButton.getLayoutParams();
		replayBtnTl.width=itemWidth;
		replayBtnTl.height=itemHeight;
		replayBtnTl.topMargin=ScreenMetrics.scaleMax(20);
		
		FrameLayout.LayoutParams llbottomTl = layoutHelper.getFrameLayoutParams(bottomButtons);
		llbottomTl.height=ScreenMetrics.scaleMax(135);
		llbottomTl.bottomMargin=ScreenMetrics.scaleMax(10);
		
		scaleSize(125, 132);
		LinearLayout.LayoutParams homeBtnTl = layoutHelper.getLinearLayoutParams(homeButton);
		homeBtnTl.height=itemHeight;
		homeBtnTl.width=itemWidth;
		homeBtnTl.rightMargin=ScreenMetrics.scaleMax(30);
		
		scaleSize(125, 132);
		LinearLayout.LayoutParams shareBtnTl = layoutHelper.getLinearLayoutParams(shareButton);
		shareBtnTl.height=itemHeight;
		shareBtnTl.width=itemWidth;
		shareBtnTl.leftMargin=ScreenMetrics.scaleMax(30);
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameover);
		
		overridePendingTransition(R.anim.from_righttoleft, 0);
		
		// Helpers must run before layoutViews, and views must be bound before fonts, layout and
		// listeners use them.
		initHelpers();
		findViews();
		setupFonts();
		layoutViews();
		setupClickListeners();
		
		
		try{
			// The test uses <=, so a tie counts too: a high score of 500 and a score of 500 show
			// "New High Score".
			if(PreferenceManager.getHighScore() <= PreferenceManager.getScore())
			{
				scoreLabel.setText("New High Score");
			}else{
				scoreLabel.setText("SCORE");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}		
			
		scoreValue.setText(" "+PreferenceManager.getScore()+ " ");
		highScoreText.setText(""+PreferenceManager.getHighScore());
		coinText.setText(""+PreferenceManager.getCoins());
		
		
		
		// Any handler left by an earlier instance has its pending callbacks and messages removed
		// before a new one is created.
		try {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler = null;
				initHandler();
			} else {
				initHandler();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Message 114 is sent only when Dashboard's static handler exists; otherwise nothing is
		// sent.
		if(Dashboard.handler != null){
			Message msg= new Message();
			msg.what = 114;
			Dashboard.handler.sendMessage(msg);
		}
		
		// Grows the view to 1.2 times its size about its own centre over animationDuration.
		scaleAnimation =new ScaleAnimation(1.f, 1.2f, 1.f, 1.2f,
				Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnimation.setDuration(animationDuration);
	}
	
	/**
	 * Width is scaled from the 1280 reference, and height keeps the wView:hView ratio. Integer
	 * division truncates both values.
	 */
	private void scaleSize(int wView, int hView) {
		itemWidth = (baseWidth * wView / 1280);
		itemHeight = (itemWidth * hView / wView);
	}
	
	@Override
	public void finish()
	{
		Logger.log("===================================== on finish ================================= ");
		super.finish();
		// Clears the shared static handler once this activity is finishing.
		handler = null;
		overridePendingTransition(0, R.anim.from_lefttoright);
	}

	@Override
	public void onBackPressed() {
		// Back is disabled on this screen
	}

	@Override
	public void onClick(View v) {
		// Clicks within 500 ms of the last accepted one are dropped and do not refresh
		// lastClickTime.
		if (SystemClock.elapsedRealtime() - lastClickTime <= 500)
			return;
		
		soundPlayer.playButtonClick();
		
		if(v==replayButton)
		{
			replayButton.startAnimation(scaleAnimation);
			
			// Delaying by animationDuration lets the pulse show before ExitClassicRunnable runs.
			new Handler().postDelayed(new ExitClassicRunnable(this), animationDuration);			
			
		}
		else if(v==homeButton)
		{
			homeButton.startAnimation(scaleAnimation);
			new Handler().postDelayed(new ExitGameoverRunnable(this), animationDuration);
			
		}
		else if(v==shareButton)
		{
			shareButton.startAnimation(scaleAnimation);
			new Handler().postDelayed(new ShareClassicRunnable(this), animationDuration);
			
		}
		
		// Refreshed after every click that passes the debounce.
		lastClickTime = SystemClock.elapsedRealtime();
	}
}
