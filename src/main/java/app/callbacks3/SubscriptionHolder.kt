/*
 * Creates a scoped entry that takes a snapshot of the shared callbacks under SharedState.lock and
 * registers its slot as active, unless the slot is 0.
 */
package app.callbacks3

class SubscriptionHolder(slot: Int) : ScopedEntry(IndexBitmask.DEFAULT, slot) {
    val callback: ((Any?) -> Any?)?
    var subscribers: Set<*>? = null

    init {
        val list = synchronized(SharedState.lock) {
            // When no callbacks are stored, callback stays null. The copy is taken under the lock,
            // so later changes to the shared set do not affect it.
            SharedState.callbacks.ifEmpty { null }?.let { snapshot ->
                snapshot.toList()
            }
        }
        // A single stored callback is used directly, several are combined into one
        callback = list?.let { stored ->
            stored.singleOrNull()
                ?: CallbackDispatcher(stored, 0)
        }

        if (slot != 0) {
            synchronized(SharedState.lock) {
                SharedState.activeSlots.add(slot)
            }
        }
    }
}
