// Stand-in for a merged Runnable of the Chartboost SDK that R8 placed in com.applovin.impl (not served here); kind
// picks the body. Kinds 3 (interstitial) and 4 (rewarded) tell the ad's listener the show result when no session is
// started: flag false reports the session-not-started error.
package com.applovin.impl

import app.chartboost.InterstitialAd2
import app.chartboost.RewardedAd2

class SwitchedRunnable(val flag: Boolean, val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val error = if (flag) null else "SESSION_NOT_STARTED"
        when (kind) {
            3 -> (target as InterstitialAd2).let { it.callback.onAdShown(it.location, error) }
            4 -> (target as RewardedAd2).let { it.callback.onAdShown(it.location, error) }
        }
    }
}
