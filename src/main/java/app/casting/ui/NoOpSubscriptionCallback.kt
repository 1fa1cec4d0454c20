package app.casting.ui

/**
 * Subscription callback that ignores the result.
 */
object NoOpSubscriptionCallback : Function2<Boolean, String?, Unit> {
    /**
     * Both arguments are ignored, and invoking this has no effect.
     */
    override fun invoke(result: Boolean, subscriptionType: String?) { }
}
