package com.vungle.ads

import com.vungle.ads.internal.protos.MetricType

open class DurationMetric(metricType: MetricType) : BaseMetric(metricType) {

    // get current time in milliseconds
    private val currentTime: Long
        get() = System.currentTimeMillis()

    override val value: Long
        // calculate and return duration in milliseconds
        get() {
            return calculateIntervalDuration()
        }

    // mark start time in milliseconds
    open fun markStart() {
        valueFirst = currentTime
    }

    // mark end time in milliseconds
    open fun markEnd() {
        valueSecond = currentTime
    }

    fun calculateIntervalDuration(): Long {
        // An unmarked end counts as now. Start 1000, no end, now 1500 gives 500. Neither marked
        // gives 0.
        return (valueSecond ?: currentTime) - (valueFirst ?: currentTime)
    }
}
