/*
 * Shows a five-day login reward streak and pays the current day's coins when the collect button is
 * tapped. onCreate runs initHelpers, bindViews, layoutViews, setupCollectClick and styleTexts in
 * that order. It then restarts the streak unless the last collection was the previous day of the
 * year, picks the day index and styles the cards through updateDayStates. The streak position is
 * kept in both CommonData.index and the saved daily bonus count; onClick advances it, wraps it
 * after the fifth day and saves the coins and collection date. A static refreshHandler is set at
 * the end of onCreate and cleared in finish.
 */
package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;
import com.welritia.utils.SoundManager;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import game.board.logic.Logger;

import java.util.Calendar;

public class DailyBonus extends Activity implements View.OnClickListener {
	Context context;
	CommonData commonData;
	SoundManager soundManager;
	/**
	 * Coins for the current day, parsed from rewardValues at targetDay.
	 */
	long rewardAmount;
	int screenWidth, scaledWidth, scaledHeight;
	/**
	 * Zero-based day indexes 0 to 4; onCreate sets them equal.
	 */
	int currentDay, targetDay;
	/**
	 * Static so other classes can post to this screen; null before onCreate finishes and after
	 * finish.
	 */
	public static Handler refreshHandler;

	ImageView titleImage;
	LinearLayout coinLayout5;
	MagicTextView collectText;

	/**
	 * Five slots each, one per day; slot i is bound to resource ids ending in i.
	 */
	FrameLayout[] dayFrames = new FrameLayout[5];
	ImageView[] dayChips = new ImageView[5];
	FrameLayout[] dayGetButtons = new FrameLayout[5];
	MagicTextView[] dayCoinTexts = new MagicTextView[5];
	MagicTextView[] dayDayTexts = new MagicTextView[5];
	ImageView[] dayDoneIcons = new ImageView[5];
	
	/**
	 * Coins by day index: the first day pays 5 and the fifth pays 25.
	 */
	String[] rewardValues = { "5", "10", "15", "20", "25" };
	/**
	 * Time of the last handled click on the elapsed-realtime clock, used by onClick to drop
	 * repeats.
	 */
	long lastClickTime = 0;
	Animation buttonAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only number-format and missing-resource errors are caught; any other exception
		// propagates.
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_daily_bonus);
			overridePendingTransition(R.anim.from_righttoleft, 0);
			
			initHelpers();
			bindViews();
			layoutViews();
			setupCollectClick();
			styleTexts();

			buttonAnim = AnimationUtils.loadAnimation(this,R.anim.buttonpressed);

			// A saved value of 0 skips the reset below, so the stored count is kept.
			int lastCollectedDay = PreferenceManager.getLastCollectedDay();
			Logger.log("MMMMMMMMMMMMMM>>>> Last Collected Day:  "+ lastCollectedDay);
			
			// The streak continues only on the next day of the year, including the wrap over the new year.
			if (lastCollectedDay != 0 && commonData.dayCount-lastCollectedDay!=1&&!(commonData.dayCount==1&&lastCollectedDay==365)&&!(commonData.dayCount==1&&lastCollectedDay==366)
					) {
				// Reached when the gap is not one day: today 40 and last 38 give 2, so the streak
				// restarts at index 0 and is saved.
				commonData.index = 0;
				PreferenceManager.setDailyBonusCount(commonData.index);
			} else {
				Logger.log("DAILY BONUSH >>>>>>>> 2211");
			}
			// Reads back the saved count, which equals 0 if the reset above ran.
			currentDay = PreferenceManager.getDailyBonusCount();
			
			// A stored 5 is clamped to the last slot, so rewardValues is indexed with at most 4.
			if (currentDay == 5) {
				currentDay = 4;
				commonData.index = currentDay;
			}
			targetDay = currentDay;
			// Parsing can throw NumberFormatException, which is caught above.
			rewardAmount = Long.valueOf(rewardValues[targetDay]);
			// Must follow the targetDay assignment, since it styles cards relative to it.
			updateDayStates();

			// The handler is created last, so it stays null if anything above throws.
			refreshHandler = new Handler(new DailyBonusHandlerCallback(this));
		}
		catch(NumberFormatException e){
			e.printStackTrace();
		}
		
		catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	private void initHelpers() {
		context = this;
		ScreenMetrics.init(context);
		screenWidth = ScreenMetrics.maxScreenDimension();
		commonData = CommonData.getInstance(context);
		// Day of the year, 1 to 366, compared with the saved day to decide whether the streak
		// continues.
		commonData.dayCount = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		commonData.index = PreferenceManager.getDailyBonusCount();
		FontManager.loadTypeface(context);
		soundManager = SoundManager.getInstance(context);

	}
	/**
	 * Looks up each day's views by name, for example fmday0 to fmday4; a missing name yields id 0
	 * and a null view.
	 */
	private void bindViews() {
		titleImage = (ImageView) findViewById(R.id.daily_title);
		coinLayout5 = (LinearLayout) findViewById(R.id.llcoin5);
		collectText = (MagicTextView) findViewById(R.id.txt2xcollect);

		for (int i = 0; i < dayFrames.length; i++) {
			String frameName = "fmday" + String.valueOf(i);
			int frameResId = getResources().getIdentifier(frameName, "id",
					getPackageName());
			dayFrames[i] = (FrameLayout) findViewById(frameResId);

			String chipName = "ivcoin" + String.valueOf(i);
			int chipResId = getResources().getIdentifier(chipName, "id",
					getPackageName());
			dayChips[i] = (ImageView) findViewById(chipResId);

			String getBtnName = "fmget" + String.valueOf(i);
			int getBtnResId = getResources().getIdentifier(getBtnName, "id",
					getPackageName());
			dayGetButtons[i] = (FrameLayout) findViewById(getBtnResId);

			String coinTxtName = "txtcoin" + String.valueOf(i);
			int coinTxtResId = getResources().getIdentifier(coinTxtName, "id",
					getPackageName());
			dayCoinTexts[i] = (MagicTextView) findViewById(coinTxtResId);

			String dayTxtName = "txtday" + String.valueOf(i);
			int dayTxtResId = getResources().getIdentifier(dayTxtName, "id",
					getPackageName());
			dayDayTexts[i] = (MagicTextView) findViewById(dayTxtResId);

			String doneIconName = "ivdone" + String.valueOf(i);
			int doneIconResId = getResources().getIdentifier(doneIconName, "id",
					getPackageName());
			dayDoneIcons[i] = (ImageView) findViewById(doneIconResId);

		}
	}

	private void setupCollectClick() {
		collectText.setOnClickListener(this);
	}
	/**
	 * The first four days use text sizes 35 and 40; the fifth day's label uses 60.
	 */
	private void styleTexts() {

		int i = 0;
		while (i < dayCoinTexts.length - 1) {

			dayCoinTexts[i].setTypeface(FontManager.typeface);
			FontManager.setScaledTextSize(dayCoinTexts[i], 35);
			dayDayTexts[i].setTypeface(FontManager.typeface);
			FontManager.setScaledTextSize(dayDayTexts[i], 40);
			i++;
		}

		dayCoinTexts[4].setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(dayCoinTexts[4], 35);
		dayDayTexts[4].setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(dayDayTexts[4], 60);
		dayDayTexts[4].setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(dayDayTexts[4], 60);

	}

	/**
	 * The first four day cards share one size set; the fifth is a wider card with its own sizes.
	 */
	private void layoutViews() {

		setScaledSize(577, 167);
		LinearLayout.LayoutParams linearParams = commonData.getLinearLayoutParams(titleImage);
		linearParams.width = scaledWidth;
		linearParams.height = scaledHeight;

		int i = 0;
		FrameLayout.LayoutParams frameParams;
		while (i < dayFrames.length - 1) {

			// Example: on a 1920 screen a card is 1920*355/1280 = 532 wide and 532*300/355 = 449
			// high.
			setScaledSize(355, 300);
			linearParams = commonData.getLinearLayoutParams(dayFrames[i]);
			linearParams.width = scaledWidth;
			linearParams.height = scaledHeight;

			setScaledSize(231, 147);
			frameParams = commonData.getFrameLayoutParams(dayChips[i]);
			frameParams.width = scaledWidth;
			frameParams.height = scaledHeight;
			frameParams.bottomMargin = ScreenMetrics.scaleMax(17);

			setScaledSize(250, 91);
			frameParams = commonData.getFrameLayoutParams(dayGetButtons[i]);
			frameParams.width = scaledWidth;
			frameParams.height = scaledHeight;
			frameParams.bottomMargin = ScreenMetrics.scaleMax(28);

			frameParams = commonData.getFrameLayoutParams(dayCoinTexts[i]);
			frameParams.width = ScreenMetrics.scaleMax(115);
			frameParams.leftMargin = ScreenMetrics.scaleMax(17);
			frameParams.topMargin = ScreenMetrics.scaleMax(15);

			frameParams = commonData.getFrameLayoutParams(dayDayTexts[i]);
			frameParams.topMargin = ScreenMetrics.scaleMax(24);

			setScaledSize(219, 216);
			frameParams = commonData.getFrameLayoutParams(dayDoneIcons[i]);
			frameParams.width = scaledWidth;
			frameParams.height = scaledHeight;
			i++;
		}

		// The fifth card, about 688x195 design units, is sized outside the loop.
		setScaledSize(688, 195);
		linearParams = commonData.getLinearLayoutParams(dayFrames[4]);
		linearParams.height = scaledHeight;
		linearParams.width = scaledWidth;

		setScaledSize(300, 190);
		frameParams = commonData.getFrameLayoutParams(dayChips[4]);
		frameParams.width = scaledWidth;
		frameParams.height = scaledHeight;
		frameParams.leftMargin = ScreenMetrics.scaleMax(10);

		frameParams = commonData.getFrameLayoutParams(coinLayout5);
		frameParams.width = ScreenMetrics.scaleMax(388);

		linearParams = commonData.getLinearLayoutParams(dayDayTexts[4]);
		linearParams.topMargin = ScreenMetrics.scaleMax(5);

		setScaledSize(275, 105);
		linearParams = commonData.getLinearLayoutParams(dayGetButtons[4]);
		linearParams.height = scaledHeight;
		linearParams.width = scaledWidth;
		linearParams.bottomMargin = ScreenMetrics.scaleMax(28);

		frameParams = commonData.getFrameLayoutParams(dayCoinTexts[4]);
		frameParams.width = ScreenMetrics.scaleMax(130);
		frameParams.leftMargin = ScreenMetrics.scaleMax(17);
		frameParams.topMargin = ScreenMetrics.scaleMax(20);

		setScaledSize(219, 216);
		frameParams = commonData.getFrameLayoutParams(dayDoneIcons[4]);
		frameParams.width = scaledWidth;
		frameParams.height = scaledHeight;

		// The collect button is sized last, at 470x134 design units.
		setScaledSize(470, 134);
		linearParams = commonData.getLinearLayoutParams(collectText);
		linearParams.width = scaledWidth;
		linearParams.height = scaledHeight;

	}

	/**
	 * Walks days 0 through currentDay inclusive; later days keep their layout defaults. The target
	 * day gets the active styling without a done icon, and earlier days get the same styling plus
	 * a visible done icon.
	 */
	private void updateDayStates() {

		for (int i = 0; i <= currentDay; i++) {
			if (i == targetDay) {
				// Reaching the third day (index 2) records a flag in preferences.
				if (targetDay == 2) {
					PreferenceManager.setDayThreeReached(true);

				}
				if (i == 4) {
					dayFrames[i].setBackgroundResource(R.drawable.activefive_plaecholder);
				} else {
					dayFrames[i].setBackgroundResource(R.drawable.day_plceholder);
				}
				dayChips[i].setBackgroundResource(R.drawable.active_chips);
				dayGetButtons[i].setBackgroundResource(R.drawable.active_button_daily);
				dayCoinTexts[i].setTextShadow(0.4f, R.color.Daily_textshadow);
			} else {
				if (i == 4) {
					dayFrames[i].setBackgroundResource(R.drawable.activefive_plaecholder);
				} else {
					dayFrames[i].setBackgroundResource(R.drawable.day_plceholder);
				}
				dayChips[i].setBackgroundResource(R.drawable.active_chips);
				dayGetButtons[i].setBackgroundResource(R.drawable.active_button_daily);
				dayCoinTexts[i].setTextShadow(0.4f, R.color.Daily_textshadow);

				dayDoneIcons[i].setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Left empty, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void finish() {
		super.finish();
		// Clears the static handler so other classes see this screen as gone.
		refreshHandler = null;
		overridePendingTransition(0, R.anim.from_lefttoright);
	}

	@Override
	public void onClick(View v) {

		// Clicks within 1400 ms of the last handled one are dropped: a click at 10000 ms then one
		// at 11000 ms gives 1000, so the second is ignored.
		if (SystemClock.elapsedRealtime() - lastClickTime <= (1200 + 200)) {
			return;
		}
		
		if (v == collectText) {
			// Logs the reward with a one-based day number.
			commonData.logDailyBonus(rewardAmount, currentDay + 1);
			collectText.startAnimation(buttonAnim);
			soundManager.playDailyBonusCollect();
			spawnDustEffect();
			Logger.log("  dailybonus   c.Dbcollactcount "+ commonData.index);
			// Advances the streak and wraps it: after the fifth day, index 4 becomes 5 and then 0.
			commonData.index++;
			Logger.log("  dailybonus   c.Dbcollactcount ++  "+ commonData.index);
			if (commonData.index > 4) {
				commonData.index = 0;
			}
			PreferenceManager.setDailyBonusCount(commonData.index);
			PreferenceManager.setCoins(PreferenceManager.getCoins()+ rewardAmount);
			PreferenceManager.setDailyBonusCount(commonData.index);
			// Saves today's day of the year, which onCreate compares next time to decide whether
			// the streak continues.
			PreferenceManager.setLastCollectedDay(commonData.dayCount);
			PreferenceManager.setDailyBonusCollected(true);
			PreferenceManager.setLastBonusDayOfMonth(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			PreferenceManager.setBonusState(0);
		
			// Runs the follow-up runnable one second after collection, once the animation and
			// effect have begun.
			new Handler().postDelayed(new DailyBonusMessageRunnable(this),1000);
		}
		// Updated for every click that gets past the time check, including clicks on other views.
		lastClickTime = SystemClock.elapsedRealtime();

	}

	// Scales a size designed for a 1280-wide screen, keeping its aspect ratio.
	private void setScaledSize(int baseWidth, int baseHeight) {
		// Same scaling as elsewhere: the larger screen dimension stands for 1280 design units, and
		// the result is truncated.
		scaledWidth = screenWidth * baseWidth / 1280;
		// Height follows the truncated width, keeping the aspect ratio; baseWidth must not be 0.
		scaledHeight = scaledWidth * baseHeight / baseWidth;

	}

	/**
	 * Emits one burst of 4 dust particles from the collect button; each lives 1000 ms, fades
	 * between 750 and 1250 ms and grows from half to 1.5 times its size.
	 */
	private void spawnDustEffect() {

		ParticleSystem newEffect = new ParticleSystem(this, 4, R.drawable.dust, 1000);
		newEffect.setSpeedByComponentsRange(-0.025f, 0.025f, -0.06f, -0.08f);
		newEffect.setAcceleration(0.00001f, 30);
		newEffect.setInitialRotationRange(0, 360);
		newEffect.addModifier(new AlphaModifier(255, 0, 750, 1250));
		newEffect.addModifier(new ScaleModifier(0.5f, 1.5f, 0, 1250));
		newEffect.oneShot(collectText, 4);

		// A second runnable follows 150 ms after the burst starts.
		new Handler().postDelayed(new DailyBonusRunnable(this), 150);

	}
}
