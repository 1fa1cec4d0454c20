// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.MediationAdCallback: the click and
// impression reports every mediation ad callback takes.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}
