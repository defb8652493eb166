/*
 * A TextView that loads the regular font from the app assets each time one is built, and only
 * through the inflation constructor (Context, AttributeSet).
 */
package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's regular font (assets font/Regular.ttf).
 */
public class RegularTextView extends TextView {

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Regular.ttf"));
    }
}
