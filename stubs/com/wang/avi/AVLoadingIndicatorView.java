/*
 * Stand-in for com.wang.avi's loading indicator, which is not served here:
 * a plain View that layouts can hold, shown and hidden by the members the app calls.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private String indicator;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
