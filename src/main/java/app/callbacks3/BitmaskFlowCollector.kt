package app.callbacks3

import emitters.ValueEmitter

// Emits the explicit indices first, then the set bits of the low and the high word
suspend fun IndexBitmask.collectIndices(collector: ValueEmitter) {
    val indicesArray = indices
    if (indicesArray != null) {
        for (index in indicesArray) {
            collector.emit(index)
        }
    }

    // bitsA covers offset to offset+63 and bitsB covers offset+64 to offset+127, each scanned in
    // ascending order. For example, offset 10 with bitsA 0b101 emits 10 and 12.
    val indicesStart = offset
    val bitsLong = bitsA
    if (bitsLong != 0L) {
        for (bit in 0 until Long.SIZE_BITS) {
            if ((bitsLong and (1L shl bit)) != 0L) {
                collector.emit(indicesStart + bit)
            }
        }
    }

    val bitsHigh = bitsB
    if (bitsHigh != 0L) {
        for (bit in 0 until Long.SIZE_BITS) {
            if ((bitsHigh and (1L shl bit)) != 0L) {
                collector.emit(indicesStart + Long.SIZE_BITS + bit)
            }
        }
    }
}
