/*
 * Wraps a ConnectableDevice as a list item, copying its id, name, services and IP; a null device
 * throws at construction.
 */
package app.cast2

import com.connectsdk.device.ConnectableDevice

data class ConnectSdkDevices(
    val connectSdkDevices: ConnectableDevice?
) : DeviceItem(
    connectSdkDevices!!.serviceId,
    connectSdkDevices.friendlyName,
    connectSdkDevices.connectedServiceNames,
    connectSdkDevices.ipAddress,
    connectSdkDevices.services
), ConnectableDeviceItem {
    override val device: ConnectableDevice? get() = connectSdkDevices
}
