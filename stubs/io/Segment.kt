// Stand-in for Okio's Segment (a renamed internal; Okio's own is internal to its module): a piece of a buffer's
// bytes, data[pos until limit], linked in a ring through next.
package io

class Segment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
) {
    @JvmField
    var next: Segment? = null
}
