// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.MediaContent, which no registry serves: the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}
