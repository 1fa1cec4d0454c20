// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.appopen.AppOpenAd. No ad network here: a load with
// an ad unit id completes on the main thread with a new ad; show() reports the ad shown and then dismissed at once,
// so the app's normal after-ad path runs (StandInFullScreenAd). An ad shows once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public class AppOpenAd extends StandInFullScreenAd {
    protected AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load("app open ad", adUnitId, callback, AppOpenAd::new);
    }

    public void show(Activity activity) {
        // The activity is ignored. The SDK shows the ad over it, but here only the events are
        // reported.
        present("app open ad", null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
