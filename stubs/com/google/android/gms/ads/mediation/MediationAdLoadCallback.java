// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.MediationAdLoadCallback: how a mediation
// adapter reports its loaded ad (getting back the ad's event callback) or a failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
