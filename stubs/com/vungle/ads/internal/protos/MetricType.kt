// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.protos.MetricType: the kind of a metric the
// SDK reports about an ad's display.
package com.vungle.ads.internal.protos

/**
 * Only three of the SDK's many metric types.
 */
enum class MetricType {
    UNKNOWN_METRIC_TYPE,
    AD_SHOW_TO_DISPLAY_DURATION_MS,
    AD_DISPLAY_TO_CLICK_DURATION_MS,
}
