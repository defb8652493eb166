// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdSettings, which no registry serves: test-device setting (nothing to do without the SDK).
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
