/*
 * Caches values per serial descriptor in a two-level map. The outer map is keyed by descriptor,
 * and each inner map is keyed by n_2.a. A lookup returns the stored value, or else runs the
 * supplied factory and stores any non-null result.
 */
package app.store

import Fb.n_2
import java.util.AbstractMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.descriptors.SerialDescriptor

class NestedMapCache(
    t: Int,
) {
    /**
     * t picks the outer map: 1 or any unlisted value gives a HashMap, and 2 or 3 gives a
     * ConcurrentHashMap.
     */
    val cache: AbstractMap<Any?, Any?> = when (t) {
        1 -> HashMap<Any?, Any?>()
        2 -> ConcurrentHashMap<Any?, Any?>()
        3 -> ConcurrentHashMap<Any?, Any?>(1) // Initial capacity 1
        else -> HashMap<Any?, Any?>() // Default to HashMap
    }

    fun getOrPut(descriptor: SerialDescriptor, defaultValue: () -> Any?): Any? {
        val key = n_2.a
        @Suppress("UNCHECKED_CAST")
        val descriptorEntry = cache[descriptor] as MutableMap<Any, Any?>?
        val entry = descriptorEntry?.get(key)

        // A null from defaultValue is never stored, so the factory runs again on the next call for
        // that descriptor.
        return if (entry == null) {
            val result = defaultValue.invoke()
            if (result != null) {
                // The inner map is created on the first non-null store for a descriptor, with an
                // initial capacity of 1.
                @Suppress("UNCHECKED_CAST")
                (cache.getOrPut(descriptor) { ConcurrentHashMap<Any, Any?>(1) } as MutableMap<Any, Any?>)
                    .put(key, result)
            }
            result
        } else {
            entry
        }
    }
}
