/*
 * A coroutine loop that sweeps the shared client map every second until its coroutine is
 * cancelled.
 */
package app.net.retry

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The server's stream clients by id; [start] drops the closed ones whose expiry has passed, once a second. */
class FrameSink {
    @JvmField
    val clients = ConcurrentHashMap<Long, ClientState>()

    suspend fun start() {
        while (currentCoroutineContext().isActive) {
            val now = System.currentTimeMillis()
            // Each check locks the client so its three fields are read together. For example, a
            // closed client with nothing pending and expiresAt 5000 is removed on the first sweep
            // at time 5000 or later.
            clients.values.removeAll { synchronized(it) { it.closed && !it.pending && it.expiresAt <= now } }
            delay(1000L)
        }
    }
}
