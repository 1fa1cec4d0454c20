/*
 * The SUBSCRIPTION_ names alias the SCREEN_MIRRORING_ ids and resolve to the same strings. The two
 * SELECT_ values are distinct codes that tell which product type a buy button queries.
 */
package app.pro

/** Product ids of the pro dialogs and the two kinds of buy button (subscriptions or in-app). */
object Constants {
    const val SCREEN_MIRRORING_MONTHLY = "screen_mirroring_monthly"
    const val SCREEN_MIRRORING_ANNUALLY = "screen_mirroring_annually"
    const val SCREEN_MIRRORING_LIFETIME = "screen_mirroring_lifetime"

    const val SUBSCRIPTION_MONTHLY = SCREEN_MIRRORING_MONTHLY
    const val SUBSCRIPTION_ANNUALLY = SCREEN_MIRRORING_ANNUALLY
    const val SUBSCRIPTION_LIFETIME = SCREEN_MIRRORING_LIFETIME

    const val SELECT_SUBSCRIPTIONS = 1
    const val SELECT_INAPPS = 2
}
