package app.locks

import java.util.concurrent.locks.Lock

open class LockAdapter(@JvmField val lock: Lock) : Lockable {

    public override fun lock() {
        lock.lock()
    }

    /**
     * Subclasses may override lock but never unlock.
     */
    public final override fun unlock() {
        lock.unlock()
    }
}
