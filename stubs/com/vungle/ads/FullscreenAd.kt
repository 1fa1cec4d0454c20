// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.FullscreenAd: a full-screen ad's listener, state,
// session signals and display metrics. There is no Vungle ad server here, so no creative is ever assigned.
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.AdInternal
import com.vungle.ads.internal.SignalManager
import com.vungle.ads.internal.executor.DefaultExecutors
import com.vungle.ads.internal.executor.Executors
import com.vungle.ads.internal.protos.MetricType

abstract class FullscreenAd(val context: Context, val placementId: String) {
    var adListener: FullscreenAdListener? = null
    val adInternal = AdInternal()
    val signalManager = SignalManager()
    val showToDisplayMetric = DurationMetric(MetricType.AD_SHOW_TO_DISPLAY_DURATION_MS)
    val displayToClickMetric = DurationMetric(MetricType.AD_DISPLAY_TO_CLICK_DURATION_MS)
    var creativeId: String? = null
    var eventId: String? = null

    open fun getExecutors(): Executors = DefaultExecutors.shared
}
