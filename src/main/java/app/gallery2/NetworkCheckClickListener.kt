/*
 * Handles a click by checking connectivity and, when online, showing an interstitial ad whose
 * ScreencastPermissionCallback carries the follow-up action. In mode 0, being online shows the ad
 * with callback mode 1, which finishes the activity, and being offline finishes the activity
 * directly. Any other mode shows the ad with callback mode 0, which opens the cast settings, or
 * opens the cast settings directly when offline. Either way the same action happens, with or
 * without an ad.
 */
package app.gallery2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import app.ads.InterstitialAdManager
import app.dialog.BaseActivity
import app.prefs.AppUtils

class NetworkCheckClickListener(private val fragment: AlbumFragment, private val mode: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(mode) {
      0 -> {
        if (isNetworkAvailable(fragment.requireActivity())) {
          InterstitialAdManager.getInstance()
            .showAd(fragment.requireActivity() as BaseActivity, ScreencastPermissionCallback(fragment, 1))
        } else {
          fragment.requireActivity().finish()
        }
      }
      else -> {
        if (isNetworkAvailable(fragment.requireActivity())) {
          InterstitialAdManager.getInstance()
            .showAd(fragment.requireActivity() as BaseActivity, ScreencastPermissionCallback(fragment, 0))
        } else {
          // If the device has no cast settings screen, startActivity throws and a toast is shown
          // instead.
          try {
            val intent = Intent(Settings.ACTION_CAST_SETTINGS)
            fragment.startActivity(intent)
          } catch (e: Exception) {
            AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
          }
        }
      }
    }
  }
}

// Online only when the active network goes over Wi-Fi or cellular
private fun isNetworkAvailable(context: Context): Boolean {
  val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  // A missing active network, or missing capabilities for it, counts as offline.
  val activeNetwork = manager.activeNetwork ?: return false
  val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
  return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
