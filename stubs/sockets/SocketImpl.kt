// Stand-in for ktor-network's socket implementation (renamed internal): shut down when its job completes.
package sockets

interface SocketImpl {
    fun shutdown()
}
