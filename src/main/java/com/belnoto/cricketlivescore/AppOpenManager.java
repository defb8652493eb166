/*
 * Wraps one app-open ad of the Google Mobile Ads library for a single activity: loadAd fetches the
 * ad into appOpenAd and reports the outcome, and showAd displays the stored ad. The calls must
 * come in that order, since showAd fails at once when nothing is loaded. Closing the ad or a
 * failed show clears the field, so each loaded ad is shown at most once and a new load is needed.
 */
package com.belnoto.cricketlivescore;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdManager;

// Loads and shows one app-open ad of the Google ads library: unit AdManager.admobAppOpen, or the placement given.
public class AppOpenManager {

    public Activity activity;
    public String placement;
    public AppOpenAd appOpenAd;

    public interface Listener {
        void onSuccess();

        void onFailure(String error);
    }

    public AppOpenManager(Activity activity) {
        this(activity, "");
    }

    public AppOpenManager(Activity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    public void loadAd(final Listener listener) {
        // A null or empty placement falls back to AdManager.admobAppOpen; for example, new
        // AppOpenManager(activity) passes "" and so uses that unit.
        String adUnitId = (placement == null || placement.isEmpty()) ? AdManager.admobAppOpen : placement;
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                listener.onSuccess();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load also drops any ad kept from an earlier load.
                appOpenAd = null;
                listener.onFailure(loadAdError.getMessage());
            }
        });
    }

    // Reports onSuccess when the shown ad is closed, so the caller goes on after the ad.
    public void showAd(final Listener listener) {
        if (appOpenAd == null) {
            listener.onFailure("No app open ad loaded");
            return;
        }
        // The callback is set before show so that the dismiss or failure event reaches the
        // listener; both paths clear appOpenAd before reporting.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onSuccess();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                listener.onFailure(adError.getMessage());
            }
        });
        appOpenAd.show(activity);
    }
}
