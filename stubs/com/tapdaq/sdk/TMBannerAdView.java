// Stand-in for the Tapdaq SDK class com.tapdaq.sdk.TMBannerAdView, which no registry serves. A plain container; with no network a banner never fills, so
// load(...) reports onLoadFailed, posted on the main looper.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.TapdaqBannerCallback;

public class TMBannerAdView extends FrameLayout {

    public TMBannerAdView(Context context) {
        super(context);
    }

    public void load(Activity activity, TMBannerAdSize size, final TapdaqBannerCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(new TMAdError("No Tapdaq banner loaded: no network"));
            }
        });
    }
}
