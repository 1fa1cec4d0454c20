package app.ads.config

/** Timings of the ad screens; DelayConfig copies them once. */
object TimingConstants {
    /** How long an ad view is kept after its screen asks for it to be destroyed. */
    const val DESTROY_DELAY_MS = 1000L
}
