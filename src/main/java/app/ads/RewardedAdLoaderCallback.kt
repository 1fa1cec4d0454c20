package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Keeps at most one ad in RewardedAdHolder; a failed load clears any earlier one.
 */
class RewardedAdLoaderCallback: RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardedAdHolder.rewardedAd = rewardedAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedAdHolder.rewardedAd = null
    }
}
