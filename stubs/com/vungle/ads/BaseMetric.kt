// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.BaseMetric: a metric holding up to two raw values
// (a start and an end time for a duration).
package com.vungle.ads

import com.vungle.ads.internal.protos.MetricType

abstract class BaseMetric(metricType: MetricType) : Metric(metricType) {
    var valueFirst: Long? = null
    var valueSecond: Long? = null
}
