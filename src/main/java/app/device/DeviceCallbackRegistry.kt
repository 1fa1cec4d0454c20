/*
 * Registers PrefetchRequest callbacks under callback interface classes and, in the same map,
 * stores String-keyed JsonElements. An interface is accepted only if it is already a key, and only
 * the Class-array constructor sets such keys up; addCallback then fills a set under that key.
 * deviceCallbacks hands out a copy of the DeviceListener set, removeCallbacks prunes every set by
 * title and placement, and snapshot extracts the JSON entries alone. addCallback, deviceCallbacks
 * and removeCallbacks lock on the instance.
 */
package app.device

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import util.AdErrorFactory
import app.model.DeviceListener
import app.model.PrefetchRequest
import app.model.TitleHolder
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class DeviceCallbackRegistry {
    // Callback interface -> registered callbacks; also holds the named elements added through put()
    lateinit var callbacks: MutableMap<Any?, Any?>

    /**
     * Empty map: isSupported rejects every interface, since no method here adds a Class key later.
     */
    constructor(variant: Int) {
        callbacks = HashMap()
    }

    constructor(callbackInterfaces: Array<Class<*>>) {
        callbacks = HashMap()
        // every given interface is supported, with no callbacks yet
        for (callbackInterface in callbackInterfaces) {
            callbacks[callbackInterface] = null
        }
    }

    /**
     * Insertion order is kept, so snapshot lists JSON entries in the order they were put.
     */
    constructor() {
        callbacks = LinkedHashMap()
    }

    // leaves the map unset
    constructor(variant: Int, extra: Int)

    /**
     * Stores deviceCallback.copy() rather than the argument, in a HashSet created on first use, so
     * an equal request added twice is kept once.
     */
    @Synchronized
    fun addCallback(
        callbackInterface: Class<*>,
        deviceCallback: PrefetchRequest
    ) {

        AdErrorFactory.debug(
            TAG,
            "Adding callback, type=" + callbackInterface.name
                    + ", callback=" + deviceCallback.toString(),
            null
        )

        if (!isSupported(callbackInterface, deviceCallback)) {
            AdErrorFactory.info(
                TAG,
                "Invalid input parameters, skip addDeviceCallback",
                null
            )
            return
        }

        @Suppress("UNCHECKED_CAST")
        var deviceCallbacks = callbacks[callbackInterface] as MutableSet<Any?>?
        if (deviceCallbacks == null) {
            deviceCallbacks = HashSet()
            // Replaces the null placeholder left by the Class-array constructor.
            callbacks[callbackInterface] = deviceCallbacks
        }
        deviceCallbacks.add(deviceCallback.copy())
    }

    @Suppress("UNCHECKED_CAST")
    fun snapshot(): JsonObject {
        // Class-keyed callback sets fail the filter; for example, after put("a", x) with
        // DeviceListener registered, the result is {"a": x}.
        return JsonObject(callbacks.entries.filter { it.key is String && it.value is JsonElement }
            .associate { (it.key as String) to (it.value as JsonElement) })
    }

    @get:Synchronized
    val deviceCallbacks: Set<PrefetchRequest>
        get() {

            // The empty result covers three cases: DeviceListener is not a key, is mapped to null,
            // or maps to an empty set.
            if (!callbacks.containsKey(DeviceListener::class.java)) {
                return emptySet()
            }

            @Suppress("UNCHECKED_CAST")
            val activeDeviceCallbacks = callbacks[DeviceListener::class.java] as Set<PrefetchRequest>?

            if (activeDeviceCallbacks == null || activeDeviceCallbacks.isEmpty()) {
                return emptySet()
            }

            AdErrorFactory.info(
                TAG, "Interface=" + DeviceListener::class.java.name +
                        " has callbacks=" + activeDeviceCallbacks.size,
                null
            )

            // A new set is returned so callers can iterate it while removeCallbacks edits the
            // stored one.
            return HashSet(activeDeviceCallbacks)
        }

    fun isSupported(
        callbackInterface: Class<*>,
        deviceCallback: PrefetchRequest
    ): Boolean {
        // Only key presence counts, even when the key maps to null; deviceCallback appears only in
        // the log.
        if (!callbacks.containsKey(callbackInterface)) {
            AdErrorFactory.info(
                TAG, "Input callback interface is not supported, " +
                        "callbackInterface=$callbackInterface, deviceCallback=" +
                        deviceCallback.toString(),
                null
            )
            return false
        }
        return true
    }

    fun put(key: String, element: JsonElement): JsonElement? {
        // Returns the value previously stored under key, or null.
        return callbacks.put(key, element) as JsonElement?
    }

    @Synchronized
    fun removeCallbacks(placement: String?) {
        // Null values and JsonElement values fail the set cast and are skipped; a String key logs
        // its interface as "null".
        for ((key, entryValue) in callbacks) {
            val callbackInterface = key as? Class<*>
            val value = entryValue as? MutableSet<*> ?: continue
            // Drop callbacks without a target, with an empty title, or whose title contains the placement
            val iterator = value.iterator()
            // Example: placement "home" removes a title "home_top" and keeps "main"; a null or
            // empty placement removes only callbacks with no holder or an empty title.
            while (iterator.hasNext()) {
                val callback = iterator.next() as PrefetchRequest
                val target: TitleHolder? = callback.titleHolder
                if (target == null) {
                    AdErrorFactory.debug(
                        TAG, "Removing device callback, "
                                + "callbackInterface="
                                + (callbackInterface?.name ?: "null")
                                + ", deviceCallback=" + callback.toString(),
                        null
                    )
                    // Removing through the iterator avoids ConcurrentModificationException during
                    // the loop.
                    iterator.remove()
                } else if (target.title.isNullOrEmpty()
                    || (!placement.isNullOrEmpty()
                            && target.title!!.contains(placement!!))
                ) {
                    AdErrorFactory.debug(
                        TAG, "Removing device callback, "
                                + "callbackInterface="
                                + (callbackInterface?.name ?: "null") +
                                ", deviceCallback=" + callback.toString(),
                        null
                    )
                    iterator.remove()
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceCallbackRegistry"
    }
}
