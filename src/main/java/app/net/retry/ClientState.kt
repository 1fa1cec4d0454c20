/*
 * Per-client flags that FrameSink's cleanup reads under the client's own monitor.
 */
package app.net.retry

/** One stream client of the server; a closed client with nothing pending is dropped once [expiresAt] has passed. */
class ClientState(@JvmField val id: Long) {
    @JvmField
    var closed = false

    @JvmField
    var pending = false

    @JvmField
    var expiresAt = 0L
}
