// Stand-in for the Tapdaq SDK native ad, which no registry serves: a loaded native ad; destroy() releases it.
// With no network none is ever loaded.
package com.tapdaq.sdk;

public class TMNativeAd {

    public void destroy() {
    }
}
