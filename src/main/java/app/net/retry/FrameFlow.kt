/*
 * Last collector step; every emitted value must be a ByteArray, or the cast throws.
 */
package app.net.retry

import kotlinx.coroutines.flow.FlowCollector

/** Collects the encoded frames into the stream's [FrameSource]. */
class FrameFlow(private val source: FrameSource) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.offer(value as ByteArray)
    }
}
