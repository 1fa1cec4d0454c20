/*
 * Keeps the view model's device list in step with Connect SDK discovery, mutating the shared list
 * and reposting it to devicesLiveData after each change.
 */
package app.cast2

import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError

class DeviceDiscoveryListener(
    private val viewModel: CastViewModel
) : DiscoveryManagerListener {

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        Log.d("TAG", "Device NAme: ${device?.friendlyName} and Device Service: ${device?.connectedServiceNames}")

        // Entries are unique by friendly name, so a second device with a known name is never
        // listed.
        if (viewModel.devices.any { it.friendlyName == device?.friendlyName }) {
            return
        }

        if (device?.connectedServiceNames == "webOS TV") {
            // webOS TVs are not listed

        }
        else if (
            device != null &&
            device.friendlyName?.contains("Samsung", ignoreCase = true) == true &&
            device.connectedServiceNames?.contains("DLNA") == true
            ) {
            // A Samsung DLNA device replaces the entry with the same IP address

            val deviceFound = viewModel.devices.find { it.ipAddress == device.ipAddress }
            // The new Samsung DLNA entry is added first, then the old entry with the same IP is
            // removed.
            viewModel.devices.add(ConnectSdkDevices(device))
            viewModel.devices.remove(deviceFound)
            viewModel.devicesLiveData.postValue(viewModel.devices)
        }
        else {
            viewModel.devices.add(ConnectSdkDevices(device))
            viewModel.devicesLiveData.postValue(viewModel.devices)
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {}

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // Removal depends on data class equality, so it matches only an entry wrapping an equal
        // device.
        if (viewModel.devices.none { it.id == device?.id }) { return }
        viewModel.devices.remove(ConnectSdkDevices(device))
        viewModel.devicesLiveData.postValue(viewModel.devices)
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {}
}
