// Stand-in for the Tapdaq SDK config, which no registry serves: the settings the app fills before init. The app's calls
// don't show what its four settings mean, so they keep the names it calls.
package com.tapdaq.sdk;

public class TapdaqConfig {

    public TapdaqStatus y;
    public TapdaqStatus q;
    public TapdaqStatus o;
    public boolean p;

    public void y(TapdaqStatus value) {
        y = value;
    }

    public void q(TapdaqStatus value) {
        q = value;
    }

    public void o(TapdaqStatus value) {
        o = value;
    }

    public void p(boolean value) {
        p = value;
    }
}
