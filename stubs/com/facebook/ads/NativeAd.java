// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.NativeAd, which no registry serves: a native ad (see NativeAdBase); never loaded, so isAdLoaded() is false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void destroy() {
    }
}
