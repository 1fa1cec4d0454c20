// Stand-in for the Compose runtime's SnapshotIdSet (a renamed internal): a set of ints kept as two 64-bit words from
// offset on, plus the ints below offset in a sorted array.
package app.callbacks3

class IndexBitmask(
    @JvmField val bitsB: Long,
    @JvmField val bitsA: Long,
    @JvmField val offset: Int,
    @JvmField val indices: IntArray?,
) {
    companion object {
        /** The empty set. */
        @JvmField
        val DEFAULT = IndexBitmask(0L, 0L, 0, null)
    }
}
