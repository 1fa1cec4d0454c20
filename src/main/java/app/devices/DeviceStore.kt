/*
 * A process-wide snapshot of the device list, replaced whole on each update.
 */
package app.devices

import app.callbacks3.DeviceList
import app.cast2.DeviceItem

/**
 * The cast devices the discovery screen listed last, kept for the whole process so that other
 * screens can offer them without a new search.
 */
object DeviceStore {
    val devices = ArrayList<DeviceItem>()

    /** Replaces the stored devices with the entries of list, in their order. */
    fun addDevice(list: DeviceList) {
        // The copy is taken before clearing, and an empty list leaves the store empty.
        val copy = ArrayList(list)
        devices.clear()
        devices.addAll(copy)
    }
}
