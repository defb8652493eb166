// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.AdListener, which no registry serves: the events of an ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
