// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.interstitial.InterstitialAd. No ad network here:
// a load with an ad unit id completes on the main thread with a new ad; show() reports the ad shown and then
// dismissed at once, so the app's normal after-ad path runs (StandInFullScreenAd). An ad shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public class InterstitialAd extends StandInFullScreenAd {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load("interstitial", adUnitId, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        // The activity is ignored. The SDK shows the ad over it, but here only the events are
        // reported.
        present("interstitial", null);
    }
}
