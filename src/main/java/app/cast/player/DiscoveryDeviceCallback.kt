/*
 * Acts as the discovery screen's function callback. With kind 0 it takes a tapped device item and
 * starts a connection; otherwise it takes a new device list and shows it. The argument is cast
 * without a check, so a wrong type for the kind throws ClassCastException. It always returns Unit.
 */
package app.cast.player

import android.widget.Toast
import app.callbacks3.DeviceList
import app.cast2.CastState
import app.cast2.ConnectableDeviceItem
import app.cast2.DeviceItem
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import app.devices.DeviceStore

// kind 0 handles a tapped device item, any other kind handles an updated device list.
class DiscoveryDeviceCallback(
    val activity: DiscoveryActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as DeviceItem
                // Both branches act alike: a ConnectableDeviceItem with a device opens the
                // connecting dialog, one without a device shows a toast, and other item types are
                // ignored.
                if (activity.connectionHelper != null && PremiumPrefs.isAppPurchased()
                    || (activity.connectionHelper != null && PremiumPrefs.isAppPurchasedForever())
                ) {
                    var unit: Unit? = null
                    if (item is ConnectableDeviceItem) {
                        val abstractDevice = item.device
                        if (abstractDevice != null) {
                            DiscoveryActivity.showConnectingDialog(activity, abstractDevice)
                            unit = Unit
                        }
                        if (unit == null) {
                            // This runs only when device was null; 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, activity.getString(R.string.no_ip_found), 0).show()
                        }
                    }
                } else if (item is ConnectableDeviceItem) {
                    var unit2: Unit? = null
                    val abstractDevice2 = item.device
                    if (abstractDevice2 != null) {
                        DiscoveryActivity.showConnectingDialog(activity, abstractDevice2)
                        unit2 = Unit
                    }
                    if (unit2 == null) {
                        Toast.makeText(activity, activity.getString(R.string.no_ip_found), 0).show()
                    }
                }
            }
            else -> {
                val list = p1 as DeviceList?
                if ((activity.viewModel.connectionState.value as CastState).ordinal == 0) {
                    // Lists are taken only while the state is the first CastState constant, and a
                    // null list then fails here. The store is updated before the adapter.
                    DeviceStore.addDevice(list!!)
                    activity.deviceAdapter?.replaceDevices(list)
                }
            }
        }
        return Unit
    }
}
