// Stand-in for a call of Amazon's Fling SDK (not served) to a remote player over WhisperPlay's Thrift
// connection: the call writes its request on the connection's output protocol and reads the reply.
package fling

import app.mediasource.MediaSourceParams

interface RemoteCall {
    fun sendMediaSource(params: MediaSourceParams): Any?
}
