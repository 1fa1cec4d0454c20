/*
 * Receives the ad's outcome and performs the action chosen by mode: 0 opens the system cast
 * settings, showing a toast if they are unavailable, and any other value finishes the host
 * activity. In both cases a true result first resets the user action counter to 0.
 */
package app.gallery2

import android.content.Intent
import app.prefs.PremiumPrefs
import android.provider.Settings
import app.ads.AdResultListener
import app.prefs.AppUtils

class ScreencastPermissionCallback(private val fragment: AlbumFragment, private val mode: Int) : AdResultListener {
  override fun onResult(isGranted: Boolean) {
      when(mode) {
        0 -> {
          if (isGranted) PremiumPrefs.setUserActionCounter(0)
          try {
            val intent = Intent(Settings.ACTION_CAST_SETTINGS)
            fragment.startActivity(intent)
          } catch (e: Exception) {
            AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
          }
        }
        else -> {
          if (isGranted) PremiumPrefs.setUserActionCounter(0)
          fragment.requireActivity().finish()
        }
      }
  }
}
