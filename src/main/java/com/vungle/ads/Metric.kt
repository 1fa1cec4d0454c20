/*
 * Subclasses supply the Long value; meta is optional and starts null.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.MetricType

abstract class Metric(val metricType: MetricType) {

    abstract val value: Long
    var meta: String? = null
}
