// Part of the Google Mobile Ads (AdMob) stand-in: what the stand-in interstitial, app-open and rewarded ads share.
// No ad network here: a load with an ad unit id completes on the main thread with a new ad; show reports the ad
// shown and then dismissed at once, so the app's normal after-ad path runs. An ad shows once.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Function;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T> void load(String kind, String adUnitId, AdLoadCallback<T> callback, Function<String, T> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads"));
            } else {
                Log.d("Ads", kind + " loaded: " + adUnitId);
                callback.onAdLoaded(ad.apply(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the ad: shown and impression, then the reward (if any), then dismissed. */
    protected void present(String kind, Runnable reward) {
        // Nothing is drawn. Dismissal follows the shown event at once, where the SDK waits for the
        // user to close the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            Log.d("Ads", kind + " shown and dismissed: " + adUnitId);
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
