// Stand-in for the Tapdaq SDK interstitial listener base, which no registry serves.
package com.tapdaq.sdk;

public class TMAdListener {

    public void onLoadFailed(TMAdError error) {
    }

    public void onClosed() {
    }

    public void onDisplayFailed(TMAdError error) {
    }
}
