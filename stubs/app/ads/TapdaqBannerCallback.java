// Stand-in for the Tapdaq SDK banner listener, which no registry serves; AdManager names it unqualified, so it lives in package app.ads.
package app.ads;

import e.m.a.k.b_2;

public class TapdaqBannerCallback {

    public void onLoadFailed(b_2 error) {
    }

    public void onRefreshFailed(b_2 error) {
    }
}
