// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.MediationAppOpenAd: an app-open ad a
// mediation adapter loaded, shown on request.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
