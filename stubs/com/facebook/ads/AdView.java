// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdView, which no registry serves. A plain container; with no network a banner never fills, so loadAd
// reports onError to the config's listener, posted on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.adListener != null) {
                    config.adListener.onError(AdView.this, new AdError("No banner ad loaded: no network"));
                }
            }
        });
    }

    public static class LoadConfig {
        AdListener adListener;
    }

    public static class LoadConfigBuilder {

        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
