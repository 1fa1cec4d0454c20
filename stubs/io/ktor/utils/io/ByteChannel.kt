// Stand-in for ktor-io's ByteChannel (io.ktor.utils.io; Ktor is not in this build): the members the app calls on a
// response body or a piped channel. Implementations hold the bytes; nothing here answers for them.
package io.ktor.utils.io

interface ByteChannel {
    /** Reads and drops up to [max] bytes, suspending until they come or the channel ends; the count dropped. */
    suspend fun discard(max: Long): Long

    /** Ends the channel, normally when [cause] is null, else with that failure; false if it was already closed. */
    fun close(cause: Throwable?): Boolean
}
