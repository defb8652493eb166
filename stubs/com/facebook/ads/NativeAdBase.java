// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.NativeAdBase, which no registry serves: the common base of NativeAd and NativeBannerAd (so AdOptionsView
// takes either). With no network a native ad never fills: loadAd reports onError to the config's listener, posted
// on the main looper; the asset getters have nothing to return.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.adListener != null) {
                    config.adListener.onError(NativeAdBase.this, new AdError("No native ad loaded: no network"));
                }
            }
        });
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public static class LoadConfig {
        NativeAdListener adListener;
    }

    public static class LoadConfigBuilder {

        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
