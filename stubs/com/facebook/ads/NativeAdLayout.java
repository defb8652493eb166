// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.NativeAdLayout, which no registry serves: a plain container holding a native ad's views.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
