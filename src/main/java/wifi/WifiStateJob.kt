/*
 * Suspends the calling coroutine for SETTLE_MS and then calls the tracker's onNetworkChanged once.
 * Because delay is cancellable, cancelling the coroutine during the wait skips the report.
 */
package wifi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The job a WifiStateTracker starts on its first network broadcast: it lets the network settle, then reports the
 * change. continuation is the caller's (none when launched from a receiver).
 */
class WifiStateJob(val tracker: WifiStateTracker, val continuation: Continuation<*>?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(SETTLE_MS)
        tracker.onNetworkChanged()
    }

    companion object {
        /**
         * Half a second, in the milliseconds that delay expects.
         */
        const val SETTLE_MS = 500L
    }
}
