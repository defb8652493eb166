// Stand-in for the Tapdaq SDK init listener, which no registry serves; AdManager names it unqualified, so it lives in package app.ads.
package app.ads;

import com.tapdaq.sdk.TMAdError;

public class TapdaqInitCallback {

    public void onInitialized() {
    }

    public void onInitFailed(TMAdError error) {
    }
}
