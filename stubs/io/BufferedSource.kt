// Stand-in for Okio's Buffer (a renamed copy; the served class keeps its segment ring internal): bytes held in a
// ring of segments, read from the front.
package io

import java.nio.charset.Charset

class BufferedSource(vararg chunks: ByteArray) {
    var head: Segment? = null

    var size: Long = 0L

    init {
        for (chunk in chunks) {
            if (chunk.isEmpty()) continue
            val segment = Segment(chunk.copyOf(), 0, chunk.size)
            val first = head
            if (first == null) {
                segment.next = segment
                head = segment
            } else {
                var last: Segment = first
                while (last.next !== first) last = last.next!!
                last.next = segment
                segment.next = first
            }
            size += chunk.size
        }
    }

    fun getByte(index: Long): Byte {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index=$index size=$size")
        var segment = head!!
        var offset = index
        while (offset >= segment.limit - segment.pos) {
            offset -= segment.limit - segment.pos
            segment = segment.next!!
        }
        return segment.data[segment.pos + offset.toInt()]
    }

    fun readString(byteCount: Long, charset: Charset): String {
        // Past the end, getByte throws IndexOutOfBoundsException here; Okio's Buffer.readString
        // throws EOFException before reading.
        val bytes = ByteArray(byteCount.toInt())
        for (i in bytes.indices) bytes[i] = getByte(i.toLong())
        skip(byteCount)
        return String(bytes, charset)
    }

    fun skip(byteCount: Long) {
        if (byteCount > size) throw java.io.EOFException()
        var left = byteCount
        while (left > 0) {
            val segment = head!!
            val n = minOf(left, (segment.limit - segment.pos).toLong()).toInt()
            segment.pos += n
            size -= n
            left -= n
            if (segment.pos == segment.limit) {
                if (segment.next === segment) {
                    head = null
                } else {
                    var last = segment
                    while (last.next !== segment) last = last.next!!
                    last.next = segment.next
                    head = segment.next
                }
            }
        }
    }
}
