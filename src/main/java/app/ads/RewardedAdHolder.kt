/*
 * Null until a load succeeds; @JvmField exposes it to Java as a static field.
 */
package app.ads

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The one rewarded ad loaded ahead of use; RewardedAdLoaderCallback stores it and the mirroring
 * screen shows it.
 */
object RewardedAdHolder {
    @JvmField
    var rewardedAd: RewardedAd? = null
}
