// Stand-ins for kotlin-reflect's LockBasedStorageManager and its lazy values (renamed internals): values computed
// once, under the storage's lock.
package storage

open class LockedStorage {
    val lock = Any()

    fun <T> compute(block: () -> T): T = synchronized(lock) { block() }
}

interface LazyValue : Function0<Any?>

class LockedLazyValue(val storage: LockedStorage, val computation: Function0<Any?>) : LazyValue {
    private var computed = false
    private var value: Any? = null

    override fun invoke(): Any? = storage.compute {
        // A re-entrant call recomputes here; kotlin-reflect reports such recursion instead.
        if (!computed) {
            value = computation.invoke()
            computed = true
        }
        value
    }
}
