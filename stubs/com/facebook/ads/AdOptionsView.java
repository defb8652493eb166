// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdOptionsView, which no registry serves: a plain container for a native ad's "ad choices" mark.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
