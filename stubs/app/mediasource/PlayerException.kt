// Stand-in for Amazon Fling SDK's Thrift exception struct of a failed player call (not served): the
// remote player's error code (field 1) and message (field 2), read from the reply.
package app.mediasource

import exceptions.TException
import protocol.ContextWrapperBase
import thrift.TProtocolUtil

class PlayerException : TException(null) {
    var code: Int = 0
        private set
    var reason: String? = null
        private set

    override val message: String? get() = reason

    fun read(input: ContextWrapperBase) {
        input.readStructBegin()
        while (true) {
            val field = input.readFieldBegin()
            if (field.type.toInt() == 0) break
            when {
                field.id.toInt() == 1 && field.type.toInt() == 8 -> code = input.readI32()
                field.id.toInt() == 2 && field.type.toInt() == 11 -> reason = input.readString()
                else -> TProtocolUtil.skip(input, field.type)
            }
            input.readFieldEnd()
        }
        input.readStructEnd()
    }
}
