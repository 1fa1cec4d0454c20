/*
 * Entries that hold no Connect SDK device return null here.
 */
package app.cast2

import com.connectsdk.device.ConnectableDevice

/** A device-list entry that holds a Connect SDK device to connect to. */
interface ConnectableDeviceItem {
    val device: ConnectableDevice?
}
