/*
 * A coroutine exception handler that only logs uncaught failures at debug level. The context key
 * is supplied by the caller rather than fixed here.
 */
package ad.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs failures of the visibility check coroutine
 */
class VisibilityExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        SdkUtils.logDebug(VisibilityLog.TAG, "Visibility check ran into a problem: $exception")
    }
}
