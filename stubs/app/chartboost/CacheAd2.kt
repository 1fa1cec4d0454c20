// Stand-in for the Chartboost SDK's banner ad (renamed into app.chartboost, beside InterstitialAd2 and RewardedAd2),
// not served here: app.util.SwitchedLambda kind 3 reads its adConfig. No Chartboost backend: show() only logs.
package app.chartboost

import android.util.Log
import V2.AdConfig

class CacheAd2(
    override val location: String,
    val adConfig: AdConfig?
) : ShowableAd {
    override fun show() {
        Log.d("Chartboost", "banner at $location not shown: no Chartboost SDK in this build")
    }
}
