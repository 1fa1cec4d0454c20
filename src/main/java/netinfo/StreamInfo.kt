package netinfo

import java.net.InetAddress

/** An address the stream server can be reached at, with the name of the network interface it belongs to. */
data class StreamInfo(val interfaceName: String, val address: InetAddress)
