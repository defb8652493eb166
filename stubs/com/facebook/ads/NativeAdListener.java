// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.NativeAdListener, which no registry serves: the events of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
