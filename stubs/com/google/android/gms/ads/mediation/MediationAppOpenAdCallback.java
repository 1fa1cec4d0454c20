// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.MediationAppOpenAdCallback: the events a
// mediation adapter's app-open ad reports while on screen.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);
}
