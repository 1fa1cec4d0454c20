// Stand-in for kotlin-reflect's merged lambdas (renamed internals): kind 18 computes an enum entry's annotations.
package thunks

import deserialized.DeserializedClass
import proto.EntryProto

class CapturedThunk(val kind: Int, val owner: Any?, val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        18 -> (owner as DeserializedClass).annotationsOf(captured as EntryProto)
        else -> (owner as Function1<Any?, Any?>).invoke(captured)
    }
}
