// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdSize, which no registry serves: the 50 dp high banner size.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
