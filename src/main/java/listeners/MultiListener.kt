/*
 * One reward listener class serves several screens, switched on the kind given at construction.
 */
package listeners

import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The app's merged reward listener; kind picks the screen it serves. Kind 8: the rewarded ad of
 * the screen-mirroring function screen. The reward itself needs no action there: the screen goes
 * on when the ad is closed (its FullScreenContentCallback), so the earned reward is only logged.
 */
class MultiListener(private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // Only kind 8 does anything, logging the reward's amount and type; every other kind
        // ignores the reward.
        when (kind) {
            8 -> Log.d("RewardedAd", "reward earned: ${reward.amount} ${reward.type}")
            else -> {}
        }
    }
}
