/*
 * Activity offering five purchasable packs, four coin packs and one ad-removal pack, with every
 * view sized from reference dimensions scaled to the screen. onCreate sets up helpers, views,
 * layout, listeners and fonts, replaces the static Handler, fills the pack tables, then binds the
 * wallet billing service and starts InAppBillingHelper setup. A tap on a buy button or price
 * launches the purchase flow for the product id at that index. A completed purchase comes back
 * through onPurchaseCompleted2, which credits coins or turns ads off in PreferenceManager and
 * posts a code 125 message carrying a JSON title and msg to the handler.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appcoins.billing.AppcoinsBilling;
import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.IBinderWalletNotInstalled;
import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;
import game.board.logic.Logger;
import inapp.InAppBillingHelper;
import inapp.PurchaseResult;

import org.json.JSONException;
import org.json.JSONObject;

public class coinstore extends Activity implements View.OnClickListener {

	/**
	 * Static so the static startWalletWhenNotInstalled can reach it; createServiceConnection must
	 * run before initInApp, since the wallet-not-installed path calls onServiceConnected on this
	 * object.
	 */
	private static volatile BillingServiceConnection2 mOnServiceConnectedClassAppCoins;
	private ServiceConnection serviceConnection;

	ImageView titleImage, restoreButton, closeButton;
	/**
	 * Each view array has five slots; slot i holds the views whose ids end in i, and lines up with
	 * index i of the pack tables.
	 */
	ImageView coinImages[] = new ImageView[5];
	MagicTextView coinTexts[] = new MagicTextView[5];
	FrameLayout buyButtons[] = new FrameLayout[5];
	MagicTextView priceTexts[] = new MagicTextView[5];
	InAppBillingHelper iabHelper;
	Dialog dialog;
	AppcoinsBilling billing;

	/**
	 * Parallel pack tables indexed 0 to 4; index 4 is the remove-ads product, which grants 0
	 * coins.
	 */
	String packIndices[];
	String packPrices[];
	String productIds[];
	int packCoins[];
	boolean packFlags[];

	/**
	 * lastClickTime holds the elapsedRealtime of the last tap that got past the 500 ms check in
	 * onClick.
	 */
	long clickDelay = 200, lastClickTime = 0;
	Animation buttonAnimation;

	Bundle extras = new Bundle();
	String title = "";
	String message = "";
	/**
	 * Stays -1 until a purchase completes, then holds that pack's index.
	 */
	int selectedIndex = -1;

	/**
	 * scaledWidth and scaledHeight are outputs of scaleSize and are overwritten by each call, so
	 * they must be read right after the call that set them.
	 */
	int screenWidth, scaledWidth, scaledHeight;

	Context context;
	CommonData coinManager;
	SoundManager clickSoundPlayer;
	/**
	 * Static, so one handler is shared by every instance; onCreate replaces it and finish sets it
	 * to null, which stops grantPurchase2 from posting.
	 */
	static Handler handler;

	/**
	 * The same connection object is stored in both the static and the instance field, so the
	 * wallet fallback and bindService act on one connection.
	 */
	private void createServiceConnection() {
		mOnServiceConnectedClassAppCoins = new BillingServiceConnection2(this);
		serviceConnection = mOnServiceConnectedClassAppCoins;
	}

	/**
	 * Decides only from the locally stored purchase flag; no billing query is made. Either way a
	 * dialog reports the result.
	 */
	private void checkRemoveAds() {
		if (PreferenceManager.hasRemoveAdsPurchase()) {
			PreferenceManager.setShowAds(false);
			showRewardDialog("Purchase", "Remove Ads Successfully");
		} else {
			showRewardDialog("Purchase",
					"You haven't Purchase Remove Ad's Pack");
		}
	}

	/**
	 * Ids are found by name with the slot index appended, e.g. slot 2 uses ivcoin2, txtcoin2,
	 * fmbtnbuy2 and txtrs2. A name missing from the layout resources makes getIdentifier return 0
	 * and leaves a null slot, which the later loops dereference.
	 */
	private void findViews() {
		titleImage = (ImageView) findViewById(R.id.coin_title);
		restoreButton = (ImageView) findViewById(R.id.ivrestore);
		closeButton = (ImageView) findViewById(R.id.closecoinstore);

		for (int i = 0; i < coinImages.length; i++) {
			int coinImageId = this.getResources().getIdentifier(
					"ivcoin" + String.valueOf(i), "id", this.getPackageName());
			coinImages[i] = (ImageView) this.findViewById(coinImageId);

			int coinTextId = this.getResources().getIdentifier(
					"txtcoin" + String.valueOf(i), "id", this.getPackageName());
			coinTexts[i] = (MagicTextView) this.findViewById(coinTextId);

			int buyButtonId = this.getResources().getIdentifier(
					"fmbtnbuy" + String.valueOf(i), "id", this.getPackageName());
			buyButtons[i] = (FrameLayout) this.findViewById(buyButtonId);

			int priceTextId = this.getResources().getIdentifier(
					"txtrs" + String.valueOf(i), "id", this.getPackageName());
			priceTexts[i] = (MagicTextView) this.findViewById(priceTextId);
		}
	}

	/**
	 * Must run before layoutViews and applyFonts, which use screenWidth, coinManager and the
	 * loaded typeface.
	 */
	private void initHelpers() {
		context = this;
		ScreenMetrics.init(context);
		screenWidth = ScreenMetrics.maxScreenDimension();
		coinManager = CommonData.getInstance(context);
		FontManager.loadTypeface(context);
		clickSoundPlayer = SoundManager.getInstance(context);

	}

	private void createHandler() {
		handler = new Handler(new PurchaseMessageHandler(this));
	}

	/**
	 * Binds the wallet service by its action and billing package, then builds the helper and
	 * starts setup; a failed bind is only printed, so helper setup still proceeds.
	 */
	private void initInApp() {
		Intent serviceIntent = new Intent(
				"com.appcoins.wallet.iab.action.BIND");
		serviceIntent.setPackage(Utils.getBillingServicePackageProxy());

		try {
			bindServiceProxyWallet(this, serviceIntent, serviceConnection,
					Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.log("Called initInApp");
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		iabHelper = new InAppBillingHelper(this, base64EncodedPublicKey);

		// enable debug logging
		iabHelper.enableDebugLogging(true);

		// start setup; the listener is notified when setup is complete
		iabHelper.startSetup(new BillingSetupListener(this));
	}

	/**
	 * Coin counts use scaled size 40 and prices 30, applied to all five slots.
	 */
	private void applyFonts() {


		for (int i = 0; i < coinTexts.length; i++) {
			coinTexts[i].setTypeface(FontManager.typeface);
			FontManager.setScaledTextSize(coinTexts[i], 40);

			priceTexts[i].setTypeface(FontManager.typeface);
			FontManager.setScaledTextSize(priceTexts[i], 30);


		}
	}

	/**
	 * The coin images get this listener too, but onClick matches only buy buttons and price texts,
	 * so tapping an image just plays the click sound.
	 */
	private void setClickListeners() {

		for (int i = 0; i < coinImages.length; i++) {
			coinImages[i].setOnClickListener(this);
			buyButtons[i].setOnClickListener(this);
			priceTexts[i].setOnClickListener(this);
		}

		restoreButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * All sizes are reference pixels for a 1280-wide layout, scaled by scaleSize; for example, the
	 * title at 513x147 on a 1920 screen becomes 769x220.
	 */
	private void layoutViews() {

		scaleSize(513, 147);
		LinearLayout.LayoutParams titleParams = coinManager
				.getLinearLayoutParams(titleImage);
		titleParams.width = scaledWidth;
		titleParams.height = scaledHeight;

		scaleSize(265, 105);
		LinearLayout.LayoutParams params = coinManager
				.getLinearLayoutParams(restoreButton);
		params.width = scaledWidth;
		params.height = scaledHeight;
		params.leftMargin = ScreenMetrics.scaleMax(20);

		// Pack images share the reference width 231 and differ only in height, so each slot keeps
		// its own aspect ratio; slots 3 and 4 use the same size.
		for (int i = 0; i < coinImages.length; i++) {

			if (i == 0) {
				scaleSize(231, 148);
			} else if (i == 1) {
				scaleSize(231, 179);
			} else if (i == 2) {
				scaleSize(231, 181);
			} else if (i == 3) {
				scaleSize(231, 190);
			} else if (i == 4) {
				scaleSize(231, 190);
			}
			params = coinManager.getLinearLayoutParams(coinImages[i]);
			params.width = scaledWidth;
			params.height = scaledHeight;

			// Buy buttons and price labels use the same size in every slot.
			scaleSize(330, 113);
			params = coinManager.getLinearLayoutParams(buyButtons[i]);
			params.width = scaledWidth;
			params.height = scaledHeight;
			params.rightMargin = ScreenMetrics.scaleMax(10);

			scaleSize(150, 70);
			FrameLayout.LayoutParams frameParams = coinManager
					.getFrameLayoutParams(priceTexts[i]);
			frameParams.width = scaledWidth;
			frameParams.height = scaledHeight;
			frameParams.topMargin = ScreenMetrics.scaleMax(17);
			frameParams.leftMargin = ScreenMetrics.scaleMax(20);
		}

		scaleSize(96, 97);
		FrameLayout.LayoutParams frameParams = coinManager
				.getFrameLayoutParams(closeButton);
		frameParams.width = scaledWidth;
		frameParams.height = scaledHeight;
		frameParams.topMargin = ScreenMetrics.scaleMax(20);
		frameParams.leftMargin = ScreenMetrics.scaleMax(20);

	}

	/**
	 * The handler is cleared after super.finish, so a purchase result arriving later is not posted
	 * to a closing screen.
	 */
	@Override
	public void finish() {
		super.finish();
		handler = null;
		overridePendingTransition(0, R.anim.from_lefttoright);
	}

	/**
	 * With no helper the result is dropped without calling super; otherwise super runs only when
	 * the helper does not claim the result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (iabHelper == null) {
			return;
		}
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {

			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("Coinstore", "onActivityResult handled by IABUtil.");
		}
	}

	/**
	 * Debounce: with lastClickTime at 10000 ms, a tap at 10400 ms (400 ms apart, at most 500) is
	 * ignored and does not update lastClickTime, while a tap at 10600 ms is handled.
	 */
	@Override
	public void onClick(View v) {
		long currentTime = SystemClock.elapsedRealtime();
		if (currentTime - lastClickTime <= 500) {
			return;
		}

		clickSoundPlayer.playButtonClick();

		if (v == closeButton) {
			closeButton.startAnimation(buttonAnimation);
			finish();
		} else if (v == restoreButton) {
			restoreButton.startAnimation(buttonAnimation);
			if (PreferenceManager.isNetworkAvailable(this)) {
				checkRemoveAds();
			} else {
				showRewardDialog("Please wait",
						"Video Loading process is running..");
			}
		} else {
			// The loop does not stop at a match; a buy button and its price label both map to the
			// same index k.
			for (int k = 0; k < buyButtons.length; k++) {
				if (v == buyButtons[k] || v == priceTexts[k]) {
					buyButtons[k].startAnimation(buttonAnimation);
					if (PreferenceManager.isNetworkAvailable(this)) {
						try {
							// Index 4 is the remove-ads pack; once it is recorded as bought, the
							// purchase is not launched again and the player is told to restore it.
							if (PreferenceManager.isRemoveAdsPurchased() && k == 4) {
								showRewardDialog(
										"Purchase",
										"You have already purchase this package."
												+ "\n Please Restore it.");
							} else {
								// A purchase starts only when the helper and listener exist and
								// the product id is non-empty; request code 10001 comes back
								// through onActivityResult to the helper.
								if (iabHelper != null
										&& purchaseListener != null) {
									if (productIds[k].length() > 0) {

										Logger.log("CLick on +++++++++++++++++++ > "
												+ productIds[k]);
										iabHelper.launchPurchaseFlow(
												this, productIds[k], 10001,
												purchaseListener);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						showRewardDialog("No Internet Available ",
								"No network is available."
										+ "Please check your network connection.");
					}
				}
			}
		}
		// The time is taken after the tap is handled, so the 500 ms window starts once the
		// handling work is done.
		lastClickTime = SystemClock.elapsedRealtime();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_coinstore);

		overridePendingTransition(R.anim.from_righttoleft, 0);

		initHelpers();

		buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonpressed);

		findViews();

		layoutViews();

		setClickListeners();

		applyFonts();

		// Pending messages on a previous handler are removed before it is replaced, so older
		// messages are not delivered to the new handler's callback.
		try {
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler = null;
				createHandler();
			} else
				createHandler();
		} catch (Exception e) {
			e.printStackTrace();
		}

	    // Must run before any tap or purchase result, since onClick and grantPurchase2 read these
	    // arrays.
	    initPackData();

		 // On a new Activity instance iabHelper is still null here, so the connection is created
		 // before initInApp needs it.
		 try {
		 if (iabHelper == null) {
		 createServiceConnection();
		 initInApp();
		 }
		 } catch (Exception e) {
		e.printStackTrace();
		}

	}

	/**
	 * The helper is disposed when present; the wallet service is unbound only when billing is set.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (iabHelper != null)
				iabHelper.dispose();
			if (billing != null) {
				Utils.unbindServiceProxyWallet(this, serviceConnection);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Integer arithmetic truncates; the height comes from the scaled width so the aspect ratio
	 * holds, e.g. 513x147 at screenWidth 1920 gives 1920*513/1280 = 769 and 769*147/513 = 220.
	 */
	private void scaleSize(int origWidth, int origHeight) {
		scaledWidth = screenWidth * origWidth / 1280;
		scaledHeight = scaledWidth * origHeight / origWidth;
	}

	/**
	 * Prices are kept as strings built from doubles, e.g. "0.99"; packFlags is left all false.
	 */
	private void initPackData() {
		packIndices = new String[5];
		packPrices = new String[5];
		productIds = new String[5];
		packCoins = new int[5];
		packFlags = new boolean[5];

		packIndices[0] = 0 + "";
		packIndices[1] = 1 + "";
		packIndices[2] = 2 + "";
		packIndices[3] = 3 + "";
		packIndices[4] = 4 + "";
		packPrices[0] = 0.99 + "";
		packPrices[1] = 2.99 + "";
		packPrices[2] = 4.99 + "";
		packPrices[3] = 9.99 + "";
		packPrices[4] = 2.99 + "";
		productIds[0] = "cellconenctpack1";
		productIds[1] = "cellconenctpack2";
		productIds[2] = "cellconenctpack3";
		productIds[3] = "cellconenctpack4";
		productIds[4] = "cellconenctremoveads";

		packCoins[0] = 250;
		packCoins[1] = 1000;
		packCoins[2] = 2000;
		packCoins[3] = 5000;
		packCoins[4] = 0;

	}

	// Listener that's called when the inventory query finishes
	InAppBillingHelper.QueryInventoryFinishedListener queryInventoryListener2 = new InventoryListener(this);

	// Callback for when a purchase is finished
	InAppBillingHelper.OnPurchaseFinishedListener purchaseListener = new PurchaseListener2(this);

	// Called when consumption is complete
	InAppBillingHelper.OnConsumeFinishedListener listener = new ConsumeFinishedListener(this);

	/**
	 * Only packID is used; the token, order id and purchase result are ignored.
	 */
	public void onPurchaseCompleted2(final String token, String orderId,
			PurchaseResult purchase2, int packID) {
		selectedIndex = packID;
		grantPurchase2(selectedIndex);
	}

	/**
	 * Rebuilds the product and coin tables and assumes packCoins was already created by
	 * initPackData.
	 */
	private void grantPurchase2(int index) {

		// Coins are reloaded from storage before adding, so the credit builds on the saved total;
		// with 300 stored, index 1 saves 1300.
		coinManager.coins = PreferenceManager.getCoins();

		productIds = new String[5];
		productIds[0] = "cellconenctpack1";
		productIds[1] = "cellconenctpack2";
		productIds[2] = "cellconenctpack3";
		productIds[3] = "cellconenctpack4";
		productIds[4] = "cellconenctremoveads";

		packCoins[0] = 250;
		packCoins[1] = 1000;
		packCoins[2] = 2000;
		packCoins[3] = 5000;
		packCoins[4] = 0;

		String msg = " Purchase Coins Credited in Your account";
		String title = "Purchase Coins";
		Logger.log(">>>> DashBoard >>> Payment >>> 1111 <<<<<<");
		// An index outside 0 to 4 credits nothing, but the default coin message is still posted.
		if (index == 0) {
			Logger.log(">>>> DashBoard >>> index >>> 0 <<<<<<");
			coinManager.coins = coinManager.coins + 250;
			PreferenceManager.setCoins(coinManager.coins);
			Logger.log(">>>>>>>   Sucess >>>>>>>");
			coinManager.logPurchase(0.99f, productIds[index], "250", "Coins");
		} else if (index == 1) {
			Logger.log(">>>> DashBoard >>> index >>> 1 <<<<<<");
			coinManager.coins = coinManager.coins + 1000;
			PreferenceManager.setCoins(coinManager.coins);
			coinManager
					.logPurchase(2.99f, productIds[index], "1000", "Coins");
		} else if (index == 2) {
			Logger.log(">>>> DashBoard >>> index >>> 2 <<<<<<");
			coinManager.coins = coinManager.coins + 2000;
			PreferenceManager.setCoins(coinManager.coins);
			coinManager
					.logPurchase(4.99f, productIds[index], "2000", "Coins");
		} else if (index == 3) {
			Logger.log(">>>> DashBoard >>> index >>> 3 <<<<<<");
			coinManager.coins = coinManager.coins + 5000;
			PreferenceManager.setCoins(coinManager.coins);
			coinManager.logPurchase(9.99f, productIds[index], "5000",
					"Coins");
		} else if (index == 4) {
			Logger.log(">>>> DashBoard >>> index >>> 4 <<<<<<");
			PreferenceManager.setShowAds(false);
			PreferenceManager.setRemoveAdsPurchased(true);
			coinManager.logPurchase(2.99f, productIds[index], "RemoveAds", "RemoveAds");
			msg = "Remove Ads Successfully";
			title = "Purchase Successfull";
		}

		// post the result message and title to the handler
		if (handler != null) {
			Message msgObj;
			msgObj = new Message();
			msgObj.what = 125;

			JSONObject data = new JSONObject();
			try {
				data.put("msg", msg);
				data.put("title", title);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			msgObj.obj = data.toString();
			handler.sendMessage(msgObj);
		}

	}

	/**
	 * Runs SkuDetailsFetcher with the given bundle on the UI thread, so it may be called from a
	 * billing callback thread.
	 */
	void postToUi(Bundle extras2) {
		runOnUiThread(new SkuDetailsFetcher(this, extras2));

	}

	/**
	 * Keeps at most one dialog: a previous one is dismissed if showing and dropped before a new,
	 * non-cancelable one is built and sized with scaleSize.
	 */
	public void showRewardDialog(String title, String message) {
		if (dialog != null || (dialog != null && dialog.isShowing())) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
		dialog = new Dialog(context, R.style.GameBaseTheme);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation;

		dialog.setContentView(R.layout.dialog_reward);
		dialog.setCancelable(false);

		final MagicTextView txtTitle = (MagicTextView) dialog
				.findViewById(R.id.txtTitlereawrd);
		txtTitle.setVisibility(View.VISIBLE);

		final MagicTextView txtMsg = (MagicTextView) dialog
				.findViewById(R.id.txtmsgcongrasereawrd);

		LinearLayout llBack = (LinearLayout) dialog
				.findViewById(R.id.llbackplayreawrd);

		final ImageView btnOk = (ImageView) dialog
				.findViewById(R.id.btn_okreawrd);

		ImageView ivLine = (ImageView) dialog.findViewById(R.id.popupline);

		// Back Layout
		scaleSize(612, 448);
		FrameLayout.LayoutParams frameParams = coinManager
				.getFrameLayoutParams(llBack);
		frameParams.height = scaledHeight;
		frameParams.width = scaledWidth;

		// Line Image
		scaleSize(466, 31);
		LinearLayout.LayoutParams linearParams = coinManager
				.getLinearLayoutParams(ivLine);
		linearParams.height = scaledHeight;
		linearParams.width = scaledWidth;

		// OkButton
		scaleSize(204, 83);
		frameParams = coinManager.getFrameLayoutParams(btnOk);
		frameParams.height = scaledHeight;
		frameParams.width = scaledWidth;
		frameParams.topMargin = ScreenMetrics.scaleMax(150);

		linearParams = coinManager.getLinearLayoutParams(txtTitle);
		linearParams.leftMargin = ScreenMetrics.scaleMax(30);
		linearParams.rightMargin = ScreenMetrics.scaleMax(30);
		linearParams.topMargin = ScreenMetrics.scaleMax(25);

		linearParams = coinManager.getLinearLayoutParams(txtMsg);
		linearParams.leftMargin = ScreenMetrics.scaleMax(30);
		linearParams.rightMargin = ScreenMetrics.scaleMax(30);
		linearParams.topMargin = ScreenMetrics.scaleMax(60);

		txtMsg.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(txtMsg, 40);

		txtTitle.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(txtTitle, 50);

		txtTitle.setText(title);
		txtMsg.setText(message);

		// Click Listener for OK button
		btnOk.setOnClickListener(new CoinClickListener(this, btnOk));

		// Showing a dialog on a finishing Activity is skipped, since its window is being torn
		// down.
		if (!((Activity) context).isFinishing()) {
			dialog.show();
		}

	}

	/**
	 * Returns true without binding when no wallet is installed, otherwise the result of
	 * bindService. An exception is printed and the value set so far is returned.
	 */
	private static boolean bindServiceProxyWallet(Context context,
			Intent serviceIntent, ServiceConnection serviceConnection,
			int bindAutoCreate) {
		boolean isServiceBound = false;
		try {

			// Without a wallet, the stored connection is fed a not-installed binder directly, so
			// the billing code can continue as if a service had connected.
			if (!WalletUtils.hasWalletInstalled()) {
				isServiceBound = true;
				startWalletWhenNotInstalled();
			} else {
				isServiceBound = context.bindService(serviceIntent,
						serviceConnection, bindAutoCreate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isServiceBound;
	}

	/**
	 * Requires mOnServiceConnectedClassAppCoins to be set already; it receives a not-installed
	 * binder as if a service had connected.
	 */
	private static void startWalletWhenNotInstalled() {
		ComponentName componentName = new ComponentName("", "");

		IBinderWalletNotInstalled notInstalledBinder = new IBinderWalletNotInstalled();

		mOnServiceConnectedClassAppCoins
				.onServiceConnected(componentName, notInstalledBinder);
	}

}
