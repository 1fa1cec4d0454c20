// Stand-in for kotlin-reflect's StorageManager (R8-renamed): makes the lazily computed values a scope keeps.
package app.locks

class u_2 {
    fun <T> lazyValue(compute: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, compute)
}
