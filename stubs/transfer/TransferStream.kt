// Stand-in for a ktor-io internal (renamed): a stream over a channel, closed when its job completes.
package transfer

interface TransferStream {
    fun close()
}
