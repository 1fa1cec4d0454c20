// Stand-in for the Thrift client state of Amazon Fling SDK's player connection (not served): the
// input and output protocols of one connection and the sequence id of the last call made on it.
package app.mediasource

import protocol.ContextWrapperBase

class MediaSourceParams(
    @JvmField val inputProtocol: ContextWrapperBase,
    @JvmField val outputProtocol: ContextWrapperBase
) {
    @JvmField var sequenceId: Int = 0
}
