/*
 * Turns a click on the audio album screen into one of four actions, chosen by the code given at
 * construction. Codes 0 and 1 act at once: 0 opens the system cast settings and 1 finishes the
 * host activity. Code 2 and every other code first check for a Wi-Fi or cellular network. When one
 * is present, they show an interstitial ad and leave the follow-up to CastCheckCallback. Otherwise
 * they finish or open cast settings straight away.
 */
package app.audio.album

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

/**
 * The fragment must still be attached when the click arrives, because requireActivity and
 * requireContext throw otherwise.
 */
class AlbumClickListener(private val fragment: AudioAlbumFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The event is logged before the attempt, so it is recorded even when the settings
                // screen cannot open.
                AppUtils.logFirebaseEvent(fragment.requireActivity(), "audio_album_empty_files_cast_btn_click")
                try {
                    // When no activity handles this action, startActivity throws, and the catch
                    // turns that into a toast.
                    fragment.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
            1 -> {
                fragment.requireActivity().finish()
            }
            2 -> {
                val context: Context = fragment.requireActivity()
                // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // Wi-Fi or cellular connection
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))
                    ) {
                        // Callback code 1 finishes the activity once the ad reports its result.
                        // The return stops the immediate finish below from also running.
                        InterstitialAdManager.getInstance().showAd(
                            fragment.requireActivity() as BaseActivity,
                            CastCheckCallback(fragment, 1)
                        )
                        return
                    }
                }
                // This is reached with no active network, or with a network that has neither
                // transport, such as Ethernet only.
                fragment.requireActivity().finish()
            }
            else -> {
                // This branch handles code 3 and any other code, and mirrors code 2 but ends in
                // cast settings.
                val context: Context = fragment.requireActivity()
                val connectivityManager2 = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager2.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities2 = connectivityManager2.getNetworkCapabilities(activeNetwork)
                    // Wi-Fi or cellular connection
                    if (networkCapabilities2 != null &&
                        (networkCapabilities2.hasTransport(1) || networkCapabilities2.hasTransport(0))
                    ) {
                        // Callback code 0 opens cast settings after the ad.
                        InterstitialAdManager.getInstance().showAd(
                            fragment.requireActivity() as BaseActivity,
                            CastCheckCallback(fragment, 0)
                        )
                        return
                    }
                }
                // This is the offline path, which opens cast settings without an ad.
                try {
                    fragment.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
        }
    }
}
