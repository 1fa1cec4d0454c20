/*
 * Handles a click by choosing between an interstitial ad and the click's final action, based on
 * the action code given at construction. When the device has an active Wi-Fi or cellular network,
 * the ad is shown and a ConnectionResultCallback carrying the same code runs the final action
 * afterwards. Without such a network the final action runs here at once. Code 0 finishes the host
 * activity, and any other code logs an event and opens the system cast settings.
 */
package app.audio.album

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

/**
 * action selects the branch: 0 means close the activity, and any other value means open cast
 * settings. It is handed unchanged to the callback.
 */
internal class CastButtonListener2(private val fragment: RecentFilesFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val connectivityManager =
                    fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network, so run is skipped,
                // networkCapabilities stays null and the else branch runs.
                val networkCapabilities =
                    connectivityManager.activeNetwork?.run { connectivityManager.getNetworkCapabilities(this) }
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    InterstitialAdManager.getInstance()
                        .showAd(fragment.requireActivity() as BaseActivity, ConnectionResultCallback(fragment, 0))
                } else {
                    fragment.requireActivity().finish()
                }
            }

            else -> {
                val connectivityManager =
                    fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.activeNetwork?.run { connectivityManager.getNetworkCapabilities(this) }
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    InterstitialAdManager.getInstance()
                        .showAd(fragment.requireActivity() as BaseActivity, ConnectionResultCallback(fragment, 1))
                } else {
                    AppUtils.logFirebaseEvent(fragment.requireActivity(), "audio_album_empty_files_cast_btn_click")
                    try {
                        // If starting the settings screen throws, for example because no activity
                        // on this device resolves the intent, a toast is shown instead.
                        fragment.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                    } catch (exception: Exception) {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            "Device not supported Screencast Feature"
                        )
                    }
                }
            }
        }

    }
}
