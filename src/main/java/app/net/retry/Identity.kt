/*
 * Event relay over a shared flow with 16 extra buffer slots. send never suspends. With no
 * collector the event is lost, and when the buffer is full tryEmit fails and the event is dropped.
 */
package app.net.retry

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The server's owner: keeps the running engine and passes the server's events on to whoever collects [events]. */
class Identity {
    @JvmField
    var server: Y8.m_2? = null

    private val eventFlow = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ServerEvent> get() = eventFlow

    fun send(event: ServerEvent) {
        eventFlow.tryEmit(event)
    }
}
