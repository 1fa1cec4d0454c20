/*
 * Loads at most one rewarded ad at a time and keeps it in public fields that the showing code
 * reads and clears. The result arrives later through the load callback, which either stores the ad
 * or clears it, and always resets loading.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.casting.ui.NotificationPermissionCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pelvalix.mirroring.cast.tv.R;

/**
 * Despite its name, holds the rewarded ad of the mirroring screens: one ad at a time, loaded ahead
 * and shown behind a short loading dialog. FullScreenCallback kind 1 reports the reward to callback.
 */
public final class AppOpenAdHolder {
    /**
     * A static slot; nothing in this class assigns it.
     */
    public static AppOpenAdHolder instance;
    public RewardedAd appOpenAd;
    public NotificationPermissionCallback callback;
    public Context context;
    public Dialog dialog;
    public boolean loading;
    public boolean rewarded;
    /**
     * Built once per holder and attached to every ad the holder loads, so every show reports
     * through the same callback.
     */
    public final FullScreenCallback contentCallback = new FullScreenCallback(this, 1);

    public final void loadAd(Context context) {
        // Replaced on every call, even when no load starts.
        this.context = context;
        // A load in flight, or an ad not yet used, makes the call a no-op, so a second request
        // never starts; a new load needs appOpenAd cleared first.
        if (this.loading || this.appOpenAd != null) {
            return;
        }
        this.loading = true;
        RewardedAd.load(context, context.getString(R.string.rewarded_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                AppOpenAdHolder.this.appOpenAd = ad;
                AppOpenAdHolder.this.loading = false;
                ad.setFullScreenContentCallback(AppOpenAdHolder.this.contentCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // loading is reset so that the next loadAd call tries again; nothing retries on
                // its own.
                AppOpenAdHolder.this.appOpenAd = null;
                AppOpenAdHolder.this.loading = false;
                Log.d("AppOpenAdHolder", "ad failed: " + error.getMessage());
            }
        });
    }
}
