// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.initialization.InitializationStatus, which no registry serves: what initialize hands its listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
