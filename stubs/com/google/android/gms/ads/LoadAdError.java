// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError, which no registry serves: the error an ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
