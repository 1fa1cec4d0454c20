/*
 * Routes a button click either to closing the host activity or to the system cast settings,
 * putting an interstitial ad in between when the active network has Wi-Fi or cellular transport.
 * The ad is handed a CastPermissionCallback whose mode is the opposite of this listener's, because
 * that callback opens cast settings for mode 0 and finishes the activity otherwise. Each ad branch
 * returns straight after starting the ad, so the follow-up action runs once, from the callback.
 */
package app.cast

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

/**
 * Click handler for the two buttons of VideoListFragment.
 * `mode` 0 closes the activity, any other value opens the cast settings;
 * with a Wi-Fi or cellular connection an ad is shown first.
 */
class CastClickListener(
    private val owner: app.cast.VideoListFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // mode is compared with VideoListFragment.DEFAULT (0); the fragment builds listeners with
        // 0 and 1, so else handles 1.
        when (mode) {
            app.cast.VideoListFragment.DEFAULT -> {
                val activity = owner.requireActivity()
                val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connMgr.activeNetwork
                // activeNetwork is null when there is no default network; then no ad is shown and
                // the activity closes at once.
                if (activeNetworkInfo != null) {
                    val caps = connMgr.getNetworkCapabilities(activeNetworkInfo)
                    if (caps != null && (caps.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        // Callback mode 1 makes CastPermissionCallback finish the activity once
                        // the ad is done, the same result as the no-network path below.
                        InterstitialAdManager.getInstance().showAd(
                            owner.requireActivity() as BaseActivity,
                            CastPermissionCallback(
                                owner,
                                1
                            )
                        )
                        return
                    }
                }
                val activity2 = owner.requireActivity()
                activity2.finish()
                return
            }
            else -> {
                val activity3 = owner.requireActivity()
                val connMgr3 = activity3.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo3 = connMgr3.activeNetwork
                if (networkInfo3 != null) {
                    val caps3 = connMgr3.getNetworkCapabilities(networkInfo3)
                    if (caps3 != null && (caps3.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || caps3.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        // Callback mode 0 opens cast settings once the ad is done, the same action
                        // taken below when no usable network exists.
                        InterstitialAdManager.getInstance().showAd(
                            owner.requireActivity() as BaseActivity,
                            CastPermissionCallback(
                                owner,
                                0
                            )
                        )
                        return
                    }
                }
                try {
                    // If no activity handles the cast settings action, startActivity throws and
                    // the user gets a toast instead.
                    owner.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(
                        owner.requireContext(),
                        "Device not supported Screencast Feature"
                    )
                }
                return
            }
        }
    }
}
