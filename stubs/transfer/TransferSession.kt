// Stand-in for a ktor-io internal (renamed): a transfer between two channels, finished when its job completes.
package transfer

interface TransferSession {
    fun finish()
}
