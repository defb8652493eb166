// Stand-in for the Tapdaq SDK native ad listener, which no registry serves; AdManager names it unqualified, so it lives in package app.ads.
package app.ads;

import e.m.a.k.b_2;

public class TapdaqNativeCallback {

    public void onLoaded() {
    }

    public void onLoadFailed(b_2 error) {
    }

    public void onDisplayFailed(b_2 error) {
    }

    public void onRefreshFailed(b_2 error) {
    }
}
