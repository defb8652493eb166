package com.belnoto.cricketlivescore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tapdaq.sdk.TMNativeAd;

// A plain full-screen container for a Tapdaq native ad (TMNativeAd), shown in the interstitial dialog.
public class NativeFullScreenAdLayoutTapdaq extends FrameLayout {

    public TMNativeAd nativeAd;

    public NativeFullScreenAdLayoutTapdaq(Context context) {
        super(context);
    }

    public void init() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setNativeAd(TMNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
