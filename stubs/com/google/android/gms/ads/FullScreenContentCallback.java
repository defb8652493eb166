// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.FullScreenContentCallback, which no registry serves: events of a shown full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
