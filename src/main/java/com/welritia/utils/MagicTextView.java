package com.welritia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The game's text view: a TextView with a text shadow.
 */
public class MagicTextView extends TextView {

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextShadow(float radius, int color) {
        setShadowLayer(radius, 0, 0, color);
    }
}
