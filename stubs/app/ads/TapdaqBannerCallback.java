// Stand-in for the Tapdaq SDK banner listener, which no registry serves; AdManager names it unqualified, so it lives in package app.ads.
package app.ads;

import com.tapdaq.sdk.TMAdError;

public class TapdaqBannerCallback {

    public void onLoadFailed(TMAdError error) {
    }

    public void onRefreshFailed(TMAdError error) {
    }
}
