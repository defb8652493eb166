// Stand-in for the Facebook Audience Network SDK interface com.facebook.ads.Ad, which no registry serves: any ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
