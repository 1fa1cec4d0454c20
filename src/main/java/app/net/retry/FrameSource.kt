/*
 * Holds only the latest frame: offer overwrites an unread frame, and invoke suspends only until
 * the first frame arrives, then returns the current one at once.
 */
package app.net.retry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The latest JPEG frame of the stream; [invoke] waits for one if none has come yet. */
class FrameSource {
    private val frame = MutableStateFlow<ByteArray?>(null)

    fun offer(jpeg: ByteArray) {
        frame.value = jpeg
    }

    suspend fun invoke(): ByteArray = frame.filterNotNull().first()
}
