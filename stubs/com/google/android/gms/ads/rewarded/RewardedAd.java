// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.rewarded.RewardedAd. No ad network here: a load
// with an ad unit id completes on the main thread with a new ad; show() reports the ad shown, the reward earned (the
// stand-in ad plays to its end) and the ad dismissed, at once (StandInFullScreenAd). An ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load("rewarded ad", adUnitId, callback, RewardedAd::new);
    }

    public RewardItem getRewardItem() {
        // Always the fixed default reward in this stub; the real SDK returns the reward configured
        // for the ad unit.
        return RewardItem.DEFAULT_REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present("rewarded ad", rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(getRewardItem()));
    }
}
