// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AudienceNetworkAds, which no registry serves: initialize (takes no listener; nothing to do without the SDK).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
