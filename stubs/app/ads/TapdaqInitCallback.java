// Stand-in for the Tapdaq SDK init listener, which no registry serves; AdManager names it unqualified, so it lives in package app.ads.
package app.ads;

import e.m.a.k.b_2;

public class TapdaqInitCallback {

    public void onInitialized() {
    }

    public void onInitFailed(b_2 error) {
    }
}
