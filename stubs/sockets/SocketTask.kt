// Stand-in for a ktor-network internal (renamed): the reader/writer task of a socket, finished when its job completes.
package sockets

interface SocketTask {
    fun finish()
}
