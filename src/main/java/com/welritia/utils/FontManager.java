/*
 * Keeps one game Typeface in a static field, loaded from an asset only while the field is unset,
 * and sets text sizes in pixels in proportion to screen height.
 */
package com.welritia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Loads the game font once and scales text sizes to the screen.
 */
public class FontManager extends Object {

    public static Typeface typeface;

    public FontManager(Context context){
        typeface = Typeface.createFromAsset(context.getAssets(), "poetsenone_regular.ttf");
    }

    public static void loadTypeface(Context context){
        if(typeface == null)
            new FontManager(context);
    }

    /**
     * ScreenMetrics must be initialised first; a size of 40 with screenHeight 1920 gives
     * 1920*40/1280 = 60 pixels.
     */
    public static void setScaledTextSize(TextView textView, int size ){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenMetrics.screenHeight * size / 1280);
    }
}
