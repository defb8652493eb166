// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest, which no registry serves: an ad request (nothing to set).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
