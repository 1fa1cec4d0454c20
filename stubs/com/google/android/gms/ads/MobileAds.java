// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.MobileAds: SDK start-up. There are no mediation
// adapters here, so initialisation completes at once with none.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("Ads", "MobileAds initialized");
        // The listener is called at once, on the caller's thread, with an empty adapter map. The
        // SDK reports only after its adapters have started.
        if (listener != null) {
            listener.onInitializationComplete(InitializationStatus.EMPTY);
        }
    }
}
