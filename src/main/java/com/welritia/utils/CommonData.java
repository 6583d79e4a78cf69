/*
 * Keeps one process-wide CommonData that getInstance creates on first use, and records the Context
 * passed on every call. showDialog later builds its message dialog on that stored context and
 * casts it to Activity, so the context passed last must be an Activity that is still open. The
 * message dialog and the video dialog each live in one field, and opening either one first closes
 * the previous one of the same kind. showDialog initialises ScreenMetrics and FontManager before
 * sizing any view, because the scaled sizes read their static fields. The log methods send
 * Crashlytics Answers events tagged with the device id from PreferenceManager, and they print and
 * drop any exception so analytics errors do not reach the caller.
 */
package com.welritia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritia.cellconnect.R;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.util.Currency;

import game.board.logic.Logger;

public class CommonData {
    public String deviceId = "ifjaffiggb7777";
    public String version = "1.0";
    public boolean isLoaded = false;
    public String monthSuffix = "_month";

   /**
    * Chips is sent as a string and Day as a number attribute; any exception from Answers is
    * printed and dropped.
    */
   public void logDailyBonus(long chips,int day){
       try{
           Answers.getInstance().logCustom(new CustomEvent("Daily Bonus Collected")
                   .putCustomAttribute("Chips",String.valueOf(chips))
                   .putCustomAttribute("Day",day)
                   .putCustomAttribute("Device ID", PreferenceManager.getDeviceId()));
       }catch(Exception e){e.printStackTrace();}
   }
    /**
     * The currency is fixed to USD and success is always true. BigDecimal.valueOf widens the float
     * to double first, so 0.99f is sent as 0.9900000095367432.
     */
    public void logPurchase(float cost,String itemId, String item, String type) {
        try {
            Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(cost))
                    .putCurrency(Currency.getInstance("USD"))
                    .putItemName(item)
                    .putItemType(type)
                    .putItemId(itemId)
                    .putSuccess(true)
                    .putCustomAttribute("Device ID",PreferenceManager.getDeviceId()));
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static CommonData instance;

    public static int counter;
    public static boolean flagValue;
    /**
     * Every getInstance call overwrites this, so showDialog uses whichever context was passed
     * last.
     */
    private static Context appContext;
    public int count,lastLevel,winCoins;

   /**
    * Null when no video dialog is held; dismissVideoDialog and the next showVideoDialog close it
    * through this field.
    */
   Dialog videoDialog;
    public long coins;

    public String dateSuffix = "_date";
    public String daySuffix = "_day";
    public String yearSuffix = "_year";
    public int dayCount;
    public int index;
    public static boolean enabled;

    /**
     * Reused by showDialog for each view it resizes; it holds the view's own params object, so
     * each edit changes that view's layout directly.
     */
    private static FrameLayout.LayoutParams layoutParams;

    /**
     * Replaces the stored context even when the instance already exists; only the first call
     * creates the instance and logs it.
     */
    public static CommonData getInstance(Context context){
        appContext = context;
        if(instance == null){
            instance = new CommonData();
            Logger.log("Common Data's New Instance Created");
        }
        return instance;
    }

    /**
     * Unchecked cast: the view's parent must be a LinearLayout, or a ClassCastException is thrown.
     */
    public LinearLayout.LayoutParams getLinearLayoutParams(View view){
        return (LinearLayout.LayoutParams) view.getLayoutParams() ;
    }
    /**
     * Unchecked cast: the view's parent must be a FrameLayout.
     */
    public FrameLayout.LayoutParams getFrameLayoutParams(View view){
        return (FrameLayout.LayoutParams) view.getLayoutParams() ;
    }

    /**
     * The message dialog created by showDialog; dismissDialog hides it but keeps the reference.
     */
    Dialog dialog;

    /**
     * Both init calls do work only the first time, so the first dialog fixes the screen size and
     * font that later dialogs use.
     */
    public void showDialog(String title , String msg){
        ScreenMetrics.init(appContext);
        FontManager.loadTypeface(appContext);
        // Any older dialog is dismissed and dropped before a new one is built, so a second dialog
        // does not stack on the first.
        if(dialog != null){
            if(dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(appContext, R.style.GameBaseTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ActivityStyleDialogAnimation1;

        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);

        // The layout must declare these views as MagicTextView, or the casts fail.
        TextView titledialog = (MagicTextView) dialog.findViewById(R.id.titledialog);
        titledialog.setText(title);

        TextView txtmsg = (MagicTextView) dialog.findViewById(R.id.txtmsgdialog);
        txtmsg.setText(msg);

        LinearLayout llbackdialog = (LinearLayout) dialog.findViewById(R.id.llbackdialog);
        ImageView ivclosedialog = (ImageView) dialog.findViewById(R.id.ivclosedialog);

        //adjusting views
        layoutParams = getFrameLayoutParams(llbackdialog);
        // scaleMax uses a 1280 reference on the longer screen side: with a 1920 by 1080 screen,
        // 500 becomes 1920*500/1280 = 750 pixels.
        layoutParams.height = ScreenMetrics.scaleMax(500);

        layoutParams = getFrameLayoutParams(titledialog);
        // scaleHeight uses a 720 reference on screenHeight, so with a height of 1080 the margin of
        // 10 becomes 15 pixels.
        layoutParams.topMargin = ScreenMetrics.scaleHeight(10);

        layoutParams = getFrameLayoutParams(ivclosedialog);
        // The chained assignment writes one scaled size to both width and height of the same
        // params object, which keeps the close icon square.
        layoutParams.width = ivclosedialog.getLayoutParams().height = ScreenMetrics.scaleMax(96);
        layoutParams.topMargin = ScreenMetrics.scaleMax(10);
        layoutParams.rightMargin = ScreenMetrics.scaleMax(10);

        titledialog.setTypeface(FontManager.typeface);
        // The size is set in pixels as screenHeight*50/1280.
        FontManager.setScaledTextSize(titledialog,50);

        txtmsg.setTypeface(FontManager.typeface);
        FontManager.setScaledTextSize(txtmsg,40);

        ivclosedialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // The stored context is cast to Activity here, and the dialog is shown only while that
        // activity is not finishing.
        if(!((Activity) appContext).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The button runs the caller's listener and then hides the loading indicator, but it does not
     * close the dialog; callers close it with dismissVideoDialog.
     */
    public void showVideoDialog(Activity activity, View.OnClickListener listener){
        dismissVideoDialog();
        videoDialog = new Dialog(activity,R.style.GameBaseTheme);
        videoDialog.setContentView(R.layout.dialog_video);
        videoDialog.setCancelable(false);
        if(videoDialog.getWindow()!=null){
            videoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) videoDialog.findViewById(R.id.avi);
        avi.setIndicator("BallPulseIndicator");
        avi.show();
        TextView dialog_title = (TextView) videoDialog.findViewById(R.id.dialog_title);
        dialog_title.setTypeface(FontManager.typeface);
        dialog_title.setVisibility(View.VISIBLE);
        TextView dialog_message = (TextView) videoDialog.findViewById(R.id.dialog_message);
        dialog_message.setTypeface(FontManager.typeface);
        ImageView dialog_line = (ImageView) videoDialog.findViewById(R.id.dialog_line);
        dialog_line.setVisibility(View.VISIBLE);
        TextView dialog_btn1 = (TextView) videoDialog.findViewById(R.id.dialog_btn1);
        dialog_title.setText("Video Rewards");
        dialog_btn1.setTypeface(FontManager.typeface);
        dialog_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                avi.hide();
            }
        });
        // videoDialog was assigned just above, so the null and isShowing checks pass here, and
        // only the activity state decides whether it shows.
        if (!activity.isDestroyed() && !activity.isFinishing() && (videoDialog!=null) && (!videoDialog.isShowing())) {
            // The window stays not focusable while it is shown, so the activity's system UI
            // visibility can be copied onto the dialog's decor view before the flag is cleared and
            // focus is allowed again.
            videoDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            videoDialog.show();
            videoDialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            videoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
    /**
     * Clears the field so the next showVideoDialog starts from nothing.
     */
    public void dismissVideoDialog(){
        if(videoDialog != null){
            videoDialog.dismiss();
            videoDialog = null;
        }
    }

    /**
     * Unlike dismissVideoDialog, this keeps the reference; the next showDialog replaces it.
     */
    public void dismissDialog(){
        if(dialog != null){
            if(dialog.isShowing())
                dialog.dismiss();
        }
}
    /**
     * The status string is sent unchanged under the Win/Lost attribute.
     */
    public void logGameExit(String status){
        try{
            Answers.getInstance().logCustom(new CustomEvent("Game Exit Popup")
                    .putCustomAttribute("Win/Lost",status)
                    .putCustomAttribute("Device ID", PreferenceManager.getDeviceId()));
        }catch(Exception e){e.printStackTrace();}
    }
    public final String publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlqK2CcpR35ZzQ2ZXlQ+S9LUwJbN/VUv9upX4FExks6ydoB57YRjWDwv03NFMnYVkRq0KcUakMX84eT9bcTk2aB2JuBpHze6lccw9LOqVYpNEo0hGP+Tn8gPEIN2F+i1QEzS1DGL0nWfm5eOLU/D+0XY29i9fRkA1d0ag+NHrBQyg66n+dcSPqJPbFUYLmxldPq/MV5x3uOhrJEvYt1ME9gTDdxQ1cfjFEc4N+J3V5yMltOdjbRQJTa1v98mssQwIZrT/EA9xyjGQPYaHFMV58rwvBK8hujxnlD7BmVUVsxkpmAR5+Pd+JO2J6xnashcZweOmdY4+55TSQ9u0D4D3HwIDAQAB";

}
