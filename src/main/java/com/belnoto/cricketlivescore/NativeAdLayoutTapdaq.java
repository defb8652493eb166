/*
 * A full-width FrameLayout, as tall as its content, that only holds a Tapdaq native ad object;
 * init must be called to apply those layout params, and setNativeAd stores the ad without
 * rendering it.
 */
package com.belnoto.cricketlivescore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tapdaq.sdk.TMNativeAd;

// A plain container for a Tapdaq native ad (TMNativeAd).
public class NativeAdLayoutTapdaq extends FrameLayout {

    public TMNativeAd nativeAd;

    public NativeAdLayoutTapdaq(Context context) {
        super(context);
    }

    public void init() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNativeAd(TMNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
