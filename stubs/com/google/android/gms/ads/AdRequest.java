// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdRequest: an ad request; it carries no
// targeting here, the stand-in ads load without a network.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /**
     * This Builder takes no keywords, targeting or extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
