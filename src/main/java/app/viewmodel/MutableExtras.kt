package app.viewmodel

/**
 * Mutable [Extras] object, that allows to write values with specific [ExtrasKey]. Simply,
 * it is a [MutableMap] with type-safe access.
 */
class MutableExtras : Extras {

    constructor(initialExtras: Extras) {
        // Starts with every entry of initialExtras.
        map.putAll(initialExtras.map)
    }

    constructor() : this(EmptyExtras.instance)

    operator fun <T : Any> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Associates the specified [extra] with the specified [ExtrasKey] in the extras.
     */
    operator fun <T : Any> set(key: ExtrasKey<T>, extra: T?) {
        // A null extra is stored as an entry instead of removing the key, and get returns null for
        // it just as for an absent key.
        map[key] = extra
    }
}
