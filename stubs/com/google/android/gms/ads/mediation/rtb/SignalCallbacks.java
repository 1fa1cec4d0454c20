// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.rtb.SignalCallbacks.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
