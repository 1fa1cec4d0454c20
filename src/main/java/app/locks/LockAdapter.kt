/*
 * Adapts a java.util.concurrent Lock to Lockable by forwarding lock and unlock directly to it.
 */
package app.locks

import java.util.concurrent.locks.Lock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock as Lockable

open class LockAdapter(@JvmField val lock: Lock) : Lockable {

    public override fun lock() {
        lock.lock()
    }

    /**
     * Final, so subclasses may change lock but not unlock.
     */
    public final override fun unlock() {
        lock.unlock()
    }
}
