/*
 * Shows the end-of-round screen for a multiplayer game. onCreate compares the user's and
 * opponent's stored scores into resultState and adds 5 coins on a win. It then initialises screen
 * helpers, binds views, sets fonts, sizes every view relative to the screen's largest dimension,
 * and wires the three buttons. layoutViews picks tie, lost or won artwork from resultState, so the
 * result must be decided before it runs. Each button click is debounced, plays a pulse animation
 * and posts its action to run once the animation's duration has passed.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;

public class GameOverMultiPlayer extends Activity implements View.OnClickListener{
	
	Context context;
	CommonData layoutHelper;
	/**
	 * Outputs of scaleSize, read right after each call and overwritten by the next one.
	 */
	int itemWidth, itemHeight;
	
	SoundManager soundPlayer;
	/**
	 * Static, so it is shared by every instance: each onCreate replaces it and finish clears it.
	 */
	static Handler handler;
	
	// 0 = tie, 1 = lost, anything else = won
	int resultState = -41;
	/**
	 * The largest screen dimension in pixels, which scaleSize scales against a reference width of
	 * 1280.
	 */
	int baseWidth;
	
	/**
	 * Serves as both the pulse length and the delay before a button's action runs.
	 */
	long animationDuration=200;
	Animation scaleAnimation;
	/**
	 * Time of the last accepted click, used by onClick to drop repeats within 500 ms.
	 */
	long lastClickTime=0;
	
	FrameLayout topFrame,hsFrame,coinFrame,gameOverFrame,winStatusFrame;
	MagicTextView  highScoreText,coinText,scoreLabel,scoreValue,scoreWonValue,scoreWonLabel;
	LinearLayout bottomButtons,scoreLayout,scoreWonLayout,backLine;
	ImageView replayButton,homeButton,shareButton,trophyImage;
	
	private void findViews() {
		topFrame=(FrameLayout)findViewById(R.id.topfmgomulti);
		hsFrame=(FrameLayout)findViewById(R.id.flHSgomulti);
		coinFrame=(FrameLayout)findViewById(R.id.flCoingomulti);
		gameOverFrame=(FrameLayout)findViewById(R.id.txtgameovermulti);
		highScoreText=(MagicTextView)findViewById(R.id.txtHSgomulti);
		coinText=(MagicTextView)findViewById(R.id.txtcoingomulti);
		
		scoreLabel=(MagicTextView)findViewById(R.id.txtScoretextmulti);
		scoreValue=(MagicTextView)findViewById(R.id.txtscoremulti);
		
		scoreWonLabel=(MagicTextView)findViewById(R.id.txtScoretextmultiwon);
		scoreWonValue=(MagicTextView)findViewById(R.id.txtscoremultiwon);
		
		bottomButtons=(LinearLayout)findViewById(R.id.llbottombtnmulti);
		
		replayButton=(ImageView)findViewById(R.id.ivreplaymulti);
		homeButton=(ImageView)findViewById(R.id.ivhomebtnmulti);
		shareButton=(ImageView)findViewById(R.id.ivsharebtnmulti);
		
		winStatusFrame=(FrameLayout)findViewById(R.id.winstatusmulti);
		
		scoreLayout=(LinearLayout)findViewById(R.id.llscore);
		scoreWonLayout=(LinearLayout)findViewById(R.id.llscorewon);
		
		backLine=(LinearLayout)findViewById(R.id.llbackline);
		
		trophyImage=(ImageView)findViewById(R.id.ivtrophy);
		
	}
	
	/**
	 * Must run before layoutViews, which reads baseWidth and layoutHelper. ScreenMetrics.init is
	 * called before maxScreenDimension is read.
	 */
	private void initHelpers() {
		
		context=this;

		ScreenMetrics.init(context);
		baseWidth = ScreenMetrics.maxScreenDimension();
		
		layoutHelper = CommonData.getInstance(context);

		FontManager.loadTypeface(context);		

		soundPlayer = SoundManager.getInstance(context);
		
	}
	
	private void initHandler() {

		// A Handler built with only a callback binds to the calling thread's looper; here that is
		// the main thread, since this runs from onCreate.
		handler = new Handler(new MultiplayerMessageHandler(this)); 

	}
	
	/**
	 * Each text view gets the shared typeface and a size passed through
	 * FontManager.setScaledTextSize: 45 for the counters, 70 for labels and 150 for score values.
	 */
	private void setupFonts() {
		
		highScoreText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(highScoreText, 45);
		
		coinText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(coinText, 45);
		
		scoreLabel.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreLabel, 70);
		
		scoreValue.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreValue, 150);
		
		scoreWonLabel.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreWonLabel, 70);
		
		scoreWonValue.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(scoreWonValue, 150);
		
		
	}
	
	private void setupClickListeners() {
		replayButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
	}
	
	private void layoutViews() {
		
		//----------------------set top layout --------------------------//
		
		LinearLayout.LayoutParams topframeTL = layoutHelper.getLinearLayoutParams(topFrame);
		topframeTL.topMargin=ScreenMetrics.scaleMax(20);		
		
		
		// With a largest dimension of 1920, scaleSize(253, 73) gives a width of 1920*253/1280 =
		// 379 and a height of 379*73/253 = 109.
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
		
		scaleSize(358, 329);
		// The cast requires the replay button's layout params to be LinearLayout.LayoutParams, or
		// a ClassCastException is thrown.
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
		
		
		// Tie: the tie text and the shared status art are shown, along with the plain score row.
		if(resultState == 0)
		{
			
			scaleSize(640, 59);
			LinearLayout.LayoutParams winStatusTL = layoutHelper.getLinearLayoutParams(winStatusFrame);
			winStatusTL.height=itemHeight;
			winStatusTL.width=itemWidth;
			winStatusTL.topMargin=ScreenMetrics.scaleMax(50);
			
			scaleSize(196, 145);
			LinearLayout.LayoutParams gameOverImageTL = layoutHelper.getLinearLayoutParams(gameOverFrame);
			gameOverImageTL.width=itemWidth;
			gameOverImageTL.height=itemHeight;			
			
			// Records the outcome label through layoutHelper.logGameExit.
			layoutHelper.logGameExit("Tie");
			 
			gameOverFrame.setBackgroundResource(R.drawable.tie_text);
			winStatusFrame.setBackgroundResource(R.drawable.better_next_time_text);
			
			scoreLayout.setVisibility(View.VISIBLE);
			scoreWonLayout.setVisibility(View.GONE);
			trophyImage.setVisibility(View.GONE);
		}
		else if(resultState == 1)
		{
			
			// Loss: same layout as a tie except for a wider headline image (498 instead of 196
			// across) and the lost text.
			scaleSize(640, 59);
			LinearLayout.LayoutParams winStatusTL = layoutHelper.getLinearLayoutParams(winStatusFrame);
			winStatusTL.height=itemHeight;
			winStatusTL.width=itemWidth;
			winStatusTL.topMargin=ScreenMetrics.scaleMax(50);
			
			scaleSize(498, 145);
			LinearLayout.LayoutParams gameOverImageTL = layoutHelper.getLinearLayoutParams(gameOverFrame);
			gameOverImageTL.width=itemWidth;
			gameOverImageTL.height=itemHeight;
			
			layoutHelper.logGameExit("Lost");
			gameOverFrame.setBackgroundResource(R.drawable.you_lost_text);
			winStatusFrame.setBackgroundResource(R.drawable.better_next_time_text);
			
			scoreLayout.setVisibility(View.VISIBLE);
			scoreWonLayout.setVisibility(View.GONE);
			trophyImage.setVisibility(View.GONE);
			
		}
		else
		{
			// Win, reached for resultState 2 and for any other value besides 0 and 1. It swaps the
			// plain score row for the won score row and shows the trophy.
			scaleSize(465, 71);
			LinearLayout.LayoutParams winStatusTL = layoutHelper.getLinearLayoutParams(winStatusFrame);
			winStatusTL.height=itemHeight;
			winStatusTL.width=itemWidth;
			winStatusTL.topMargin=ScreenMetrics.scaleMax(50);
			
			scaleSize(511, 145);
			LinearLayout.LayoutParams gameOverImageTL = layoutHelper.getLinearLayoutParams(gameOverFrame);
			gameOverImageTL.width=itemWidth;
			gameOverImageTL.height=itemHeight;
			
			LinearLayout.LayoutParams backLineTL = layoutHelper.getLinearLayoutParams(backLine);
			backLineTL.height=ScreenMetrics.scaleMax(222);
			
			LinearLayout.LayoutParams scswlableTL = layoutHelper.getLinearLayoutParams(scoreWonLabel);
			scswlableTL.leftMargin=ScreenMetrics.scaleMax(20);
			
			scaleSize(403, 444);
			FrameLayout.LayoutParams trophyTL = layoutHelper.getFrameLayoutParams(trophyImage);
			trophyTL.height=itemHeight;
			trophyTL.width=itemWidth;
			trophyTL.topMargin=ScreenMetrics.scaleMax(330);
			
			layoutHelper.logGameExit("Win");
			gameOverFrame.setBackgroundResource(R.drawable.you_won_text);
			winStatusFrame.setBackgroundResource(R.drawable.congo_text);
			
			scoreLayout.setVisibility(View.GONE);
			scoreWonLayout.setVisibility(View.VISIBLE);
			trophyImage.setVisibility(View.VISIBLE);
		}
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViews looks up any view.
		setContentView(R.layout.activity_game_over_multi_player);
		
		overridePendingTransition(R.anim.from_righttoleft, 0);
		
		// Equal scores give 0 (tie), a lower user score gives 1 (lost), and otherwise 2 (won). For
		// example, 120 against 90 is a win.
		if(PreferenceManager.getUserScore() == PreferenceManager.getOpponentScore())
			resultState = 0;
		else if (PreferenceManager.getUserScore() < PreferenceManager.getOpponentScore()) 
			resultState = 1;
		else {
			resultState = 2;
			// savedInstanceState is null only on a fresh start, so recreating the activity, for
			// example after rotation, does not grant the 5 coins again.
			if (savedInstanceState == null)
				PreferenceManager.setCoins(PreferenceManager.getCoins() + 5);
		}
				
		
		// The order matters: helpers come before layout, and views must be bound before fonts,
		// layout and listeners touch them.
		initHelpers();
		findViews();
		setupFonts();
		layoutViews();
		setupClickListeners();
		
		scoreLabel.setText("SCORE");
		scoreWonLabel.setText("SCORE");
		scoreValue.setText(" "+PreferenceManager.getUserScore()+ " ");
		scoreWonValue.setText(" "+PreferenceManager.getUserScore()+ " ");
		highScoreText.setText(""+PreferenceManager.getHighScore());
		// Coins are read after the win bonus, so the shown count already includes it.
		coinText.setText(""+PreferenceManager.getCoins());
		
		// Any handler left by an earlier instance has its pending callbacks and messages removed
		// before it is replaced.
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
		super.finish();
		// Clears the shared static handler so it no longer points at this finishing activity.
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
			
			// Delaying by animationDuration lets the pulse play before FinishMultiplayerTask runs.
			new Handler().postDelayed(new FinishMultiplayerTask(this), animationDuration);		
			
		}
		else if(v==homeButton)
		{
			
			homeButton.startAnimation(scaleAnimation);
			
			new Handler().postDelayed(new FinishMultiplayerRunnable(this), animationDuration);
			
		}
		else if(v==shareButton)
		{
			
			shareButton.startAnimation(scaleAnimation);
			
			new Handler().postDelayed(new ShareGameRunnable(this), animationDuration);
			
		}
		
		// Refreshed after any click that passes the debounce, even when the view matches none of
		// the buttons.
		lastClickTime = SystemClock.elapsedRealtime();
	}

}
