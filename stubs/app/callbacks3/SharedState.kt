// Stand-in for the Compose runtime's global snapshot state (a renamed internal): the lock, the registered global write
// observers and the slots of open snapshots.
package app.callbacks3

object SharedState {
    @JvmField
    val lock = Any()

    /** Observers every global snapshot forwards written values to; read under [lock]. */
    @JvmField
    val callbacks: MutableList<(Any?) -> Any?> = ArrayList()

    /** Slots of the snapshots that are open; changed under [lock]. */
    @JvmField
    val activeSlots: MutableSet<Int> = LinkedHashSet()
}
