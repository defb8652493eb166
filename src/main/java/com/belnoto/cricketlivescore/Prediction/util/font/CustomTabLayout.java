package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The dashboard's tab bar. The dashboard sets the tab font itself (applyTabFont).
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
