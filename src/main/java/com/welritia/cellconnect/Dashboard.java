/*
 * Menu activity that shows the best score and coins from PreferenceManager, opens the mode, exit,
 * rate and info dialogs, and launches the tutorial and the coin store. onCreate wires up the views
 * and helpers, plus a static Handler that game timer tasks and tween callbacks post messages to.
 * It also starts a one-second countdown task, prepares a rewarded video and sets up in-app
 * billing. The free-coins button opens the video dialog only when remainingSeconds is 0. All
 * dialogs come from createDialog; createTextDialog builds the one-button form shared by exit, rate
 * and info, and showNotice opens its dialog over the Classic game instead.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.appcoins.billing.AppcoinsBilling;
import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;

import java.util.Timer;

import gamebase.core.ads.RewardedVideoAd;
import inapp.InAppBillingHelper;

/**
 * The lobby: best score, coins and the ways into the game.
 */
public class Dashboard extends Activity implements View.OnClickListener {

	/**
	 * Static so that other classes can post to it. It is null until onCreate sets it, hence the
	 * null check at every sender. It is created on the thread running onCreate, the main thread,
	 * so DashboardMessageHandler handles messages there whichever thread sent them.
	 */
	static Handler handler;

	Context context;
	CommonData commonData;
	SoundManager soundManager;

	MagicTextView bestScoreText, coinText, timerText;
	CompoundButton toggleView;

	Animation clickAnimation;
	long clickDelay = 200, lastClickTime = 0;
	/**
	 * rewardVideoRequested is set when the free-coins button opens the video dialog and cleared
	 * when dialog_btn1 is pressed.
	 */
	boolean rewardVideoRequested, buttonsEnabled;

	// dialog: the mode choice, or the revive notice over the Classic game (classicGame)
	Dialog dialog, exitDialog, infoDialog, confirmDialog, marketDialog;
	Activity classicGame;
	Runnable pendingAction;

	// free coins: a rewarded video, once the countdown (a minute from the lobby's start) is over
	int remainingSeconds = 60;
	/**
	 * Started in onCreate with a first run at once and then every 1000 ms on its own thread;
	 * onDestroy cancels it so that thread ends with the activity.
	 */
	Timer countdownTimer;
	RewardedVideoAd rewardVideo;

	String[] skuIds = { "cellconenctpack1", "cellconenctpack2", "cellconenctpack3", "cellconenctpack4", "cellconenctremoveads" };
	Bundle skuDetails;
	AppcoinsBilling billingService;
	/**
	 * Non-null only when a wallet was found and the service was bound, which is how onDestroy
	 * knows whether to unbind.
	 */
	BillingServiceConnection billingConnection;
	InAppBillingHelper billingHelper;
	InAppBillingHelper.QueryInventoryFinishedListener inventoryListener;

	private void findViews() {
		bestScoreText = (MagicTextView) findViewById(R.id.txtbestscore);
		coinText = (MagicTextView) findViewById(R.id.txtcoins);
		timerText = (MagicTextView) findViewById(R.id.txttimer);
		toggleView = (CompoundButton) findViewById(R.id.togglesound);
	}

	/**
	 * Must run before setupFonts and initInApp, which read FontManager.typeface and
	 * commonData.publicKey.
	 */
	private void initHelpers() {
		context = this;
		ScreenMetrics.init(context);
		commonData = CommonData.getInstance(context);
		FontManager.loadTypeface(context);
		soundManager = SoundManager.getInstance(context);
	}

	private void setupFonts() {
		bestScoreText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(bestScoreText, 45);
		coinText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(coinText, 45);
	}

	private void setupClickListeners() {
		findViewById(R.id.txtplay).setOnClickListener(this);
		findViewById(R.id.txthowtoplay).setOnClickListener(this);
		findViewById(R.id.txtcoinstore).setOnClickListener(this);
		findViewById(R.id.llfreecoins).setOnClickListener(this);
		findViewById(R.id.txtrate).setOnClickListener(this);
		findViewById(R.id.txtquit).setOnClickListener(this);
		// The saved state is applied before the listener is attached, so restoring it does not
		// fire ToggleCheckListener.
		toggleView.setChecked(PreferenceManager.isSoundEnabled());
		toggleView.setOnCheckedChangeListener(new ToggleCheckListener(this));
	}

	private void initInApp() {
		if (WalletUtils.hasWalletInstalled()) {
			Intent serviceIntent = new Intent("com.appcoins.wallet.iab.action.BIND");
			// Setting the package makes this an explicit intent; Android rejects implicit intents
			// passed to bindService.
			serviceIntent.setPackage(Utils.getBillingServicePackageProxy());
			billingConnection = new BillingServiceConnection(this);
			bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
		}
		billingHelper = new InAppBillingHelper(this, commonData.publicKey);
		inventoryListener = new PurchaseCheckListener(this);
		// The billing helper is set up whether or not the wallet is present.
		billingHelper.startSetup(new PurchaseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: helpers come before fonts, views before fonts and listeners, and
		// updateScore comes last, once views and preferences are ready.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		initHelpers();
		findViews();
		setupFonts();
		setupClickListeners();
		handler = new Handler(new DashboardMessageHandler(this));
		clickAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);
		pendingAction = new DashboardUpdateRunnable(this);
		rewardVideo = new RewardedVideoAd(new RewardVideoListener(this));
		countdownTimer = new Timer();
		// With a delay of 0 and a period of 1000, CountdownTask runs at once and then each second.
		countdownTimer.schedule(new CountdownTask(this), 0, 1000);
		initInApp();
		// the daily-bonus reminder: a day from now, then once a day
		((android.app.AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(android.app.AlarmManager.RTC,
				System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_DAY, android.app.AlarmManager.INTERVAL_DAY,
				android.app.PendingIntent.getBroadcast(this, 0, new android.content.Intent(this, com.welritia.utils.DailyBonusReceiver.class), android.app.PendingIntent.FLAG_IMMUTABLE));
		updateScore();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched and redrawn on every return, so values changed in a game or in the coin store
		// show up.
		commonData = CommonData.getInstance(context);
		updateScore();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown thread; the service is unbound only if initInApp bound it.
		countdownTimer.cancel();
		if (billingConnection != null) {
			unbindService(billingConnection);
		}
		billingHelper.dispose();
	}

	@Override
	public void onBackPressed() {
		// Back opens the exit dialog rather than closing the activity.
		showExitDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtplay:
			showModeDialog();
			break;
		case R.id.txthowtoplay:
			PreferenceManager.setTutorialPending(true);
			startActivity(new Intent(context, How_to_Play.class));
			break;
		case R.id.txtcoinstore:
			startActivity(new Intent(context, coinstore.class));
			break;
		case R.id.llfreecoins:
			// Before the countdown reaches 0 the tap does nothing.
			if (remainingSeconds == 0) {
				rewardVideoRequested = true;
				commonData.showVideoDialog(this, this);
				// A new video load starts at once; the dialog's dialog_btn1 button is handled in
				// the case below.
				reloadRewardVideo();
			}
			break;
		case R.id.dialog_btn1:
			rewardVideoRequested = false;
			commonData.dismissVideoDialog();
			break;
		case R.id.txtrate:
			// A new rate dialog is built on each tap, and its single button gets
			// MarketButtonClick.
			marketDialog = createTextDialog("Rate Us", "Enjoying Cell Connect? Rate it on the store.");
			ImageView rate = (ImageView) marketDialog.findViewById(R.id.btn_okreawrd);
			rate.setOnClickListener(new MarketButtonClick(this, rate));
			marketDialog.show();
			break;
		case R.id.txtquit:
			showExitDialog();
			break;
		}
	}

	/**
	 * Both values are read from PreferenceManager on each call, so they show whatever a game last
	 * stored.
	 */
	void updateScore() {
		bestScoreText.setText("" + PreferenceManager.getBestScore());
		coinText.setText("" + PreferenceManager.getCoins());
	}

	void onTimeUp() {
		reloadRewardVideo();
	}

	void reloadRewardVideo() {
		rewardVideo.load();
	}

	/**
	 * runOnUiThread lets billing callbacks call this from any thread; SkuDetailsTask then runs on
	 * the UI thread.
	 */
	void getSKUDetails(Bundle query) {
		runOnUiThread(new SkuDetailsTask(this, query));
	}

	/**
	 * owner is the window the dialog belongs to: the lobby for most dialogs, the Classic game in
	 * showNotice.
	 */
	private Dialog createDialog(Context owner, int layout) {
		Dialog created = new Dialog(owner, R.style.GameBaseTheme);
		// Android needs window features requested before setContentView, so this call must stay
		// ahead of it.
		created.requestWindowFeature(Window.FEATURE_NO_TITLE);
		created.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation;
		created.setContentView(layout);
		return created;
	}

	// a title, a message and one button (btn_okreawrd), which the caller gives its listener
	private Dialog createTextDialog(String title, String message) {
		Dialog created = createDialog(context, R.layout.dialog_reward);
		TextView titleText = (TextView) created.findViewById(R.id.txtTitlereawrd);
		titleText.setTypeface(FontManager.typeface);
		titleText.setText(title);
		TextView messageText = (TextView) created.findViewById(R.id.txtmsgcongrasereawrd);
		messageText.setTypeface(FontManager.typeface);
		messageText.setText(message);
		View button = created.findViewById(R.id.btn_okreawrd);
		button.getLayoutParams().width = ScreenMetrics.scaleMax(204);
		button.getLayoutParams().height = ScreenMetrics.scaleMax(83);
		return created;
	}

	/**
	 * Each open builds a new dialog into the shared dialog field, which showNotice also uses. The
	 * flag is false for the two classic rows and true for the two computer rows.
	 */
	private void showModeDialog() {
		dialog = createDialog(context, R.layout.dialog_mode);
		dialog.findViewById(R.id.txtclassic).setOnClickListener(new ModeChoiceClick(this, false));
		dialog.findViewById(R.id.txtclassicnew).setOnClickListener(new ModeSelectClick(this, false));
		dialog.findViewById(R.id.txtcomputer).setOnClickListener(new ModeChoiceClick(this, true));
		dialog.findViewById(R.id.txtcomputernew).setOnClickListener(new ModeSelectClick(this, true));
		dialog.findViewById(R.id.ivclosemode).setOnClickListener(new DialogDismissClick(this));
		dialog.show();
	}

	private void showExitDialog() {
		exitDialog = createTextDialog("Exit", "Do you want to exit the game?");
		ImageView yes = (ImageView) exitDialog.findViewById(R.id.btn_okreawrd);
		yes.setOnClickListener(new ExitConfirmListener(this, yes));
		exitDialog.show();
	}

	void showInfoDialog(String title, String message) {
		infoDialog = createTextDialog(title, message);
		ImageView ok = (ImageView) infoDialog.findViewById(R.id.btn_okreawrd);
		ok.setOnClickListener(new ShowAnimatedClick(this, ok));
		infoDialog.show();
	}

	// the revive notice of a Classic game over, shown over the game
	void showNotice(String message) {
		// Classic_Playing.context must be an Activity for this cast to work; the dialog then opens
		// over the game, not the lobby.
		classicGame = (Activity) Classic_Playing.context;
		dialog = createDialog(classicGame, R.layout.dialog_notice);
		((TextView) dialog.findViewById(R.id.txtnotice)).setText(message);
		ImageView undo = (ImageView) dialog.findViewById(R.id.ivundo);
		undo.setOnClickListener(new DebouncedClickListener(this, undo));
		ImageView clear = (ImageView) dialog.findViewById(R.id.ivclearcells);
		clear.setOnClickListener(new DashboardClickListener(this, clear));
		ImageView giveUp = (ImageView) dialog.findViewById(R.id.ivgiveup);
		giveUp.setOnClickListener(new ImageClickListener(this, giveUp));
		dialog.findViewById(R.id.ivclosenotice).setOnClickListener(new DismissClickListener(this));
		dialog.show();
	}
}
