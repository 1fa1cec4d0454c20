// Stand-in for Ktor's Attributes (a renamed copy): a thread-safe map of typed keys to values.
package app.util

import java.util.concurrent.ConcurrentHashMap

class Attributes {
    val map: MutableMap<AttributeKey<*>, Any> = ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(key: AttributeKey<T>): T? = map[key] as T?

    fun <T : Any> put(key: AttributeKey<T>, value: T) {
        map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T = map.getOrPut(key, block) as T
}
