// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize, which no registry serves: the standard banner size.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
