// Stand-in for the Chartboost SDK's ad callbacks (com.chartboost.sdk.callbacks.*, renamed X2), not served here:
// shown (with the error, if any) and dismissed.
package X2

interface AdListener {
    fun onAdShown(location: String, error: String?)

    fun onAdDismiss(location: String)
}

interface InterstitialListener : AdListener

interface RewardedListener : AdListener {
    fun onRewardEarned(location: String, reward: Int)
}
