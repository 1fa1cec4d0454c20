/*
 * A suspend function object that waits for the owner's delayMillis and then returns, ignoring the
 * scope it is given.
 */
package ad.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspends for the owner's delay
 */
class ImpressionDelayCoroutine(
    private val owner: ScheduledTask
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coScope: CoroutineScope
    ) {
        delay(owner.delayMillis)
    }
}
