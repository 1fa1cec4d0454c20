// Stand-in for the Chartboost AdMob mediation adapter's ad callbacks (com.google.ads.mediation.chartboost
// InterstitialCallback / RewardedCallback), not served here: they forward the Chartboost events to the log (no AdMob
// mediation layer runs in this build).
package com.google.ads.mediation.chartboost

import android.util.Log
import X2.InterstitialListener
import X2.RewardedListener

open class InterstitialCallback : InterstitialListener {
    override fun onAdShown(location: String, error: String?) {
        Log.d("ChartboostAdapter", "interstitial at $location shown, error: $error")
    }

    override fun onAdDismiss(location: String) {
        Log.d("ChartboostAdapter", "interstitial at $location dismissed")
    }
}

open class RewardedCallback : RewardedListener {
    override fun onAdShown(location: String, error: String?) {
        Log.d("ChartboostAdapter", "rewarded at $location shown, error: $error")
    }

    override fun onAdDismiss(location: String) {
        Log.d("ChartboostAdapter", "rewarded at $location dismissed")
    }

    override fun onRewardEarned(location: String, reward: Int) {
        Log.d("ChartboostAdapter", "reward $reward at $location")
    }
}
