// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.InterstitialAd, which no registry serves. With no network an interstitial never fills: loadAd reports
// onError to the listener of the last load config, posted on the main looper; isAdLoaded() is false.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        adListener = config.adListener;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, new AdError("No interstitial ad loaded: no network"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    // Nothing is ever loaded, so there is nothing to show.
    public boolean show() {
        return false;
    }

    public static class LoadConfig {
        InterstitialAdListener adListener;
    }

    public static class LoadConfigBuilder {

        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
