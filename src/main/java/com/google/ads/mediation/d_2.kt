/*
 * Full-screen ad callback that reports how the ad ended through onResult for every kind: true
 * after dismissal, and false after a failed show, which is also logged with its message. Only the
 * shown event depends on kind: kind 1 hides the View in target, if any, and other kinds do nothing
 * then.
 */
package com.google.ads.mediation

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Merged full-screen callback; each kind is filled by the area that attaches it. The result goes to
 * [onResult]: true once the ad was dismissed, false when it could not be shown.
 * Kind 1 (splash app-open ad): [target] is the splash loading view, hidden once the ad is up.
 * Kind 2 (rewarded ad of the mirroring screen): [target] is the activity.
 */
class d_2(private val onResult: Function1<Boolean, Unit>, private val target: Any?, private val kind: Int) :
    FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            1 -> (target as View?)?.visibility = View.GONE
        }
    }

    override fun onAdDismissedFullScreenContent() {
        onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Log.d("FullScreenAd", "ad failed to show: " + error.message)
        onResult(false)
    }
}
