package com.welritia.cellconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.welritia.utils.CommonData;
import com.welritia.utils.FontManager;
import com.welritia.utils.MagicTextView;
import com.welritia.utils.PreferenceManager;
import com.welritia.utils.ScreenMetrics;

/**
 * The lobby: best score, coins and the ways into the game.
 */
public class Dashboard extends Activity {

	static Handler handler;

	Context context;
	CommonData commonData;

	MagicTextView bestScoreText, coinText;

	private void findViews() {
		bestScoreText = (MagicTextView) findViewById(R.id.txtbestscore);
		coinText = (MagicTextView) findViewById(R.id.txtcoins);
	}

	private void initHelpers() {
		context = this;
		ScreenMetrics.init(context);
		commonData = CommonData.getInstance(context);
		FontManager.loadTypeface(context);
	}

	private void setupFonts() {
		bestScoreText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(bestScoreText, 45);
		coinText.setTypeface(FontManager.typeface);
		FontManager.setScaledTextSize(coinText, 45);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		initHelpers();
		findViews();
		setupFonts();
		handler = new Handler(Looper.getMainLooper());
		// the daily-bonus reminder: a day from now, then once a day
		((android.app.AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(android.app.AlarmManager.RTC,
				System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_DAY, android.app.AlarmManager.INTERVAL_DAY,
				android.app.PendingIntent.getBroadcast(this, 0, new android.content.Intent(this, com.welritia.utils.DailyBonusReceiver.class), android.app.PendingIntent.FLAG_IMMUTABLE));
		updateScore();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateScore();
	}

	void updateScore() {
		bestScoreText.setText("" + PreferenceManager.getBestScore());
		coinText.setText("" + PreferenceManager.getCoins());
	}
}
