package app.callbacks2

import appupdate.ResultEvent

/**
 * Stateless shared handler for callers that must pass one but ignore results.
 */
object DiscardingUnitLambda : Function1<ResultEvent, Unit> {
    override fun invoke(resultEvent: ResultEvent) {
        // Intentionally empty: discard result event
    }
}
