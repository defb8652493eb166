// Stand-in for the Tapdaq SDK entry point (singleton getInstance()), which no registry serves. With no network
// nothing is ever ready (isInterstitialReady is false): init and every load report their failure callback, posted on the main looper.
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.TapdaqInitCallback;
import app.ads.TapdaqNativeCallback;

public class Tapdaq {

    private static Tapdaq instance;
    private final TapdaqConfig config = new TapdaqConfig();

    public static Tapdaq getInstance() {
        if (instance == null) {
            instance = new Tapdaq();
        }
        return instance;
    }

    public TapdaqConfig config() {
        return config;
    }

    /**
     * Unlike the real SDK, which starts up with the given app id, client key and config, this stub
     * ignores every argument and only posts onInitFailed.
     */
    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, final TapdaqInitCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFailed(new TMAdError("Tapdaq not initialised: no network"));
            }
        });
    }

    public void loadNativeAd(Activity activity, String tag, final TapdaqNativeCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(new TMAdError("No Tapdaq native ad loaded: no network"));
            }
        });
    }

    public void loadInterstitial(Activity activity, String tag, final TMAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadFailed(new TMAdError("No Tapdaq interstitial loaded: no network"));
            }
        });
    }

    /**
     * Always false here, whatever the tag.
     */
    public boolean isInterstitialReady(Activity activity, String tag) {
        return false;
    }

    // none is ever ready
    public void showInterstitial(Activity activity, String tag, final TMAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDisplayFailed(new TMAdError("No Tapdaq interstitial to show"));
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
