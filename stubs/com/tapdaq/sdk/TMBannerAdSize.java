// Stand-in for the Tapdaq SDK banner size, which no registry serves.
package com.tapdaq.sdk;

public enum TMBannerAdSize {
    STANDARD
}
