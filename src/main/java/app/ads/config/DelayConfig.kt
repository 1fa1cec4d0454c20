/*
 * Re-exposes TimingConstants.DESTROY_DELAY_MS under DelayConfig as DESTROY_DELAY_MS.
 */
package app.ads.config

object DelayConfig {
    val DESTROY_DELAY_MS = TimingConstants.DESTROY_DELAY_MS
}
