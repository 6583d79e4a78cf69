/*
 * Captures the display's pixel size once into static fields and converts design sizes to pixels
 * against it. init must run before any scale call, or the fields stay 0 and every result is 0.
 */
package com.welritia.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {

    public static int screenWidth, screenHeight, maxDimension;
    private static ScreenMetrics instance = null;

    public ScreenMetrics(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // This must follow the two assignments above, because maxScreenDimension reads them.
        maxDimension = maxScreenDimension();
    }

    public static void init(Context context){
        if(instance == null)
            instance = new ScreenMetrics(context);
    }

    public static int scaleMax(int size){
        // Multiplying before dividing keeps integer precision before truncation: with maxDimension
        // 1920, scaleMax(96) is 1920*96/1280 = 144.
        return maxDimension * size / 1280;
    }

    public static int scaleHeight(int size){
        return screenHeight * size / 720;
    }

    public static int maxScreenDimension(){
        return screenWidth > screenHeight ? screenWidth : screenHeight;
    }
}
