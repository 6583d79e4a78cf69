/*
 * Handles a broadcast by posting a daily-bonus notification that opens SplashActivity. It posts
 * only when PreferenceManager reports that the bonus is available and this app's process is not in
 * the foreground. isGameRunning checks the second condition by scanning the running processes for
 * this package at foreground importance. The notification always uses id 0, so a repeated
 * broadcast replaces the one shown notification instead of adding another. The calendar values
 * read at the start are used only for logging.
 */
package com.welritia.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.welritia.cellconnect.R;
import com.welritia.cellconnect.SplashActivity;

import java.util.Calendar;
import java.util.List;

import game.board.logic.Logger;

/**
 * This class is responsible to prepare and show the notifications
 */
public class DailyBonusReceiver extends BroadcastReceiver {

    /**
     * Returns true only when a process named like the package, ignoring case, has
     * IMPORTANCE_FOREGROUND; any lower importance, or an empty list, gives false.
     */
    private boolean isGameRunning(final Context context) {
        final Context appContext = context.getApplicationContext();
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =activityManager.getRunningAppProcesses();

            for(int i=0;i<processes.size();i++){

                String  processName = processes.get(i).processName;

                if (processName.equalsIgnoreCase(appContext.getPackageName()) && processes.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){

                    return true;

                }
            }
            return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int date = calendar.get(Calendar.DATE);

        final Context appContext = context.getApplicationContext();
        Logger.log("MMMM RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN day  : " + day);
        Logger.log("MMMM RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN date : " + date);

        Bitmap largeIcon = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher);

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Logger.log("MMMM RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN 22222 ");

        Calendar cal = Calendar.getInstance();
        int datecurrent = cal.get(Calendar.DAY_OF_MONTH);
        // Returns before any notification is built when the bonus is not available.
        if(!PreferenceManager.isDailyBonusAvailable()){
            Logger.log("MMMM RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN Return 3333");
            return;
        }
        Logger.log(" =============================== reciver =============================");
        Notification noti;
        // On Lollipop and later the dedicated small icon is used; on older versions the launcher
        // icon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           noti = new Notification(R.drawable.noti_icon, appContext.getResources().getString(R.string.daily_noti), System.currentTimeMillis());}
        else {
            noti = new Notification(R.mipmap.ic_launcher, appContext.getResources().getString(R.string.daily_noti), System.currentTimeMillis());
        }
        Logger.log(" =============================== reciver ================3333333333 =============");
        //hide when click on it
        noti.flags |= Notification.FLAG_AUTO_CANCEL;
        Logger.log(" =============================== reciver ===========================111111111 ==");

        // isGameRunning is called separately for this log line and for the check below, so each
        // runs its own process scan.
        Logger.log(">>>>>>> is_game_on =" + isGameRunning(appContext) + ";get current date of PreferenceManager.GetDBDate() " + PreferenceManager.getDBDate()+ ";;and current date = "+datecurrent);
        // When the game's process is in the foreground nothing is posted, since the player is
        // already in the app.
        if(isGameRunning(appContext)){
            Logger.log("MMMM RRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR NNNNNNNNNNNNNNNNNNNN Return 44444");
            Logger.log(">>>>>>>>>>>>   noti no .avyu..===========.");

        } else {
            Logger.log(">>>>>>>>>>>>   noti avyu..........");

            //create intent to which activity should be show
            Intent notificationIntent = new Intent(appContext, SplashActivity.class);
            notificationIntent.putExtra("msg", appContext.getResources().getString(R.string.daily_noti));
            // The msg extra carries the notification text to SplashActivity; the PendingIntent
            // below wraps this intent with request code 0 and FLAG_IMMUTABLE.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //pending intent created of notification intent
            PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            String name = appContext.getResources().getString(R.string.app_name);
            Notification.Builder notification_builder = new Notification.Builder(appContext);
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            // The hour selects a branch, and inside each branch the SDK level picks the icons:
            // Lollipop and later get noti_icon plus the launcher bitmap as the large icon, while
            // older versions get only the launcher icon.
            if (hour == 13 || hour==21) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notification_builder.setSmallIcon(R.drawable.noti_icon)
                            .setLargeIcon(largeIcon)
                            .setContentTitle(name)
                            .setContentText(appContext.getResources().getString(R.string.daily_noti))
                            .setContentIntent(contentIntent);
                }else{
                    notification_builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(name)
                            .setContentText(appContext.getResources().getString(R.string.daily_noti))
                            .setContentIntent(contentIntent);
                }
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification_builder.setSmallIcon(R.drawable.noti_icon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(name)
                        .setContentText(appContext.getResources().getString(R.string.daily_noti))
                        .setContentIntent(contentIntent);
            }else{notification_builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(name)
                        .setContentText(appContext.getResources().getString(R.string.daily_noti))
                        .setContentIntent(contentIntent);}
            }
            // The flags and defaults are added to the built notification after the builder has
            // finished.
            noti = notification_builder.getNotification();
            noti.flags |= Notification.FLAG_AUTO_CANCEL;
            // Default sound and vibration are added on top of auto-cancel.
            noti.defaults |= Notification.DEFAULT_SOUND;
            noti.defaults |= Notification.DEFAULT_VIBRATE;
            // Id 0 makes each post replace the existing notification instead of stacking.
            notificationManager.notify(0, noti);
        }
    }

}
