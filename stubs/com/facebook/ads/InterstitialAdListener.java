// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.InterstitialAdListener, which no registry serves: the events of an interstitial ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
