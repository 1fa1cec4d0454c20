// Stand-in for a ktor-io internal (renamed): a pipe copying from a source into a byte channel; when its job ends the
// source is released and the channel closed.
package pipes

import io.ktor.utils.io.ByteChannel
import java.io.Closeable

interface ChannelPipe {
    val source: Closeable
    val channel: ByteChannel
}
