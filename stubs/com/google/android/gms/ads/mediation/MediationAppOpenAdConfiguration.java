// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration: what a
// mediation adapter gets to load an app-open ad (the context and the network's server parameters).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    public MediationAppOpenAdConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
