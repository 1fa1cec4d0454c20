/*
 * Handles two clicks on a RecentFragment, and both depend on whether the active network has Wi-Fi
 * or cellular transport. With such a network, an interstitial ad is shown, and ResultCallback,
 * given the same kind, completes the action once the ad reports back. Without one, the action runs
 * at once: kind 0 finishes the activity, and any other kind opens the system cast settings. If no
 * activity handles that intent, a toast is shown instead.
 */
package app.gallery2

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

internal class ConnectivityClickListener(private val fragment: RecentFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val fragment = this.fragment
                val context = fragment.requireActivity()
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, which is why the
                // cast to ConnectivityManager holds.
                val ccm = context.getSystemService("connectivity") as ConnectivityManager
                val network = ccm.activeNetwork
                if (network != null) {
                    val networkCapabilities = ccm.getNetworkCapabilities(network)
                    // A network that uses only another transport, such as Ethernet, fails this
                    // check, so the ad is skipped and the action runs at once.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                        InterstitialAdManager.getInstance().showAd(fragment.requireActivity() as BaseActivity, ResultCallback(fragment, 0))
                        // Returning here leaves the follow-up action to ResultCallback, so the
                        // activity is not finished before the ad result arrives.
                        return
                    }
                }
                fragment.requireActivity().finish()
            }
            else -> {
                val fragment = this.fragment
                val context = fragment.requireActivity()
                val ccm = context.getSystemService("connectivity") as ConnectivityManager
                val network = ccm.activeNetwork
                if (network != null) {
                    val networkCapabilities = ccm.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                        InterstitialAdManager.getInstance().showAd(fragment.requireActivity() as BaseActivity, ResultCallback(fragment, 1))
                        return
                    }
                }
                try {
                    // startActivity throws ActivityNotFoundException when no screen handles this
                    // action; the catch turns that into a toast.
                    fragment.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
        }
    }
}
