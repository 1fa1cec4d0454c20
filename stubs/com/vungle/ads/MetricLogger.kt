// Stand-in for the Vungle (Liftoff) Ads SDK's metric reporting: there is no Vungle backend, so a metric goes to the log.
package com.vungle.ads

import android.util.Log

object MetricLogger {
    @JvmStatic
    fun logMetric(metric: Metric, placementId: String?, creativeId: String?, eventId: String?) {
        Log.d("VungleMetric", "${metric.metricType}=${metric.value} placement=$placementId creative=$creativeId event=$eventId meta=${metric.meta}")
    }
}
