/*
 * Responds to Connect SDK lifecycle events for one CastViewModel. When a device is ready, it is
 * stored as selected, the view model's media URL is cast to it, and connectionCallback receives
 * true. On disconnect, the callback receives false, the connected device is cleared and discovery
 * restarts. Capability, failure and pairing events do nothing.
 */
package app.cast2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeviceConnectionListener implements ConnectableDeviceListener {

    public final CastViewModel owner;

    public DeviceConnectionListener(CastViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDeviceReady(ConnectableDevice connectableDevice) {
        this.owner.selectedDevice = connectableDevice;
        final CastViewModel castViewModelSelf = this.owner;
        final CastViewModel owner = castViewModelSelf;
        // The title is read from a static field at this moment, so it must already hold the wanted
        // value when the device reports ready.
        castViewModelSelf.castLocalFile(connectableDevice, owner.getMediaUrl(), DiscoveryActivity.selectedTitle);
        Function1 callback = CastCallbacks.connectionCallback;
        if (callback != null) {
            callback.invoke(true);
        }

    }

    @Override
    public final void onDeviceDisconnected(ConnectableDevice connectableDevice) {
        Function1 callback = CastCallbacks.connectionCallback;
        if (callback != null) {
            callback.invoke(false);
        }
        // This clears connectedDevice, which is a different field from the selectedDevice set in
        // onDeviceReady.
        this.owner.connectedDevice = null;
        this.owner.startDiscovery();
    }

    @Override
    public final void onCapabilityUpdated(ConnectableDevice connectableDevice, List list, List list2) {
    }

    @Override
    public final void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
    }
}
