/*
 * NetworkCallback registered by a screen; every callback is ignored unless kind is 2.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity

/**
 * Network callback of a screen, by kind. Kind 2 (DiscoveryActivity): when a network comes back on
 * Wi-Fi the no-Wi-Fi dialog closes and the TVs are searched again; when the network is lost the
 * no-Wi-Fi dialog shows. The callbacks arrive on a system thread, so the work is posted to the
 * main thread.
 */
class AppConstants(private val activity: DiscoveryActivity, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    /**
     * Bound to the main looper, so the posted blocks may touch views and dialogs.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        if (kind != 2) return
        // Wi-Fi is checked again when the block runs, so a non-Wi-Fi network becoming available
        // does nothing.
        main.post {
            if (AppUtils.isWifiConnected(activity)) {
                activity.noWifiDialog?.dismiss()
                activity.viewModel.startDiscovery()
            }
        }
    }

    override fun onLost(network: Network) {
        if (kind != 2) return
        main.post {
            // Nothing is shown if the screen is already finishing, or if some other Wi-Fi network
            // still connects it.
            if (!activity.isFinishing && !AppUtils.isWifiConnected(activity)) activity.showNoWifiDialog()
        }
    }
}
