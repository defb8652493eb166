package com.belnoto.cricketlivescore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// A plain container for a Tapdaq native ad (e.m.a.g.d_2).
public class NativeAdLayoutTapdaq extends FrameLayout {

    public e.m.a.g.d_2 nativeAd;

    public NativeAdLayoutTapdaq(Context context) {
        super(context);
    }

    public void init() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNativeAd(e.m.a.g.d_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
