package com.belnoto.cricketlivescore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// A plain full-screen container for a Tapdaq native ad (e.m.a.g.d_2), shown in the interstitial dialog.
public class NativeFullScreenAdLayoutTapdaq extends FrameLayout {

    public e.m.a.g.d_2 nativeAd;

    public NativeFullScreenAdLayoutTapdaq(Context context) {
        super(context);
    }

    public void init() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setNativeAd(e.m.a.g.d_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
