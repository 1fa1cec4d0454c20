/*
 * Runs a click's final action once an interstitial ad reports its result, using the same codes as
 * CastButtonListener2: 0 finishes the activity, and any other value logs an event and opens cast
 * settings.
 */
package app.audio.album

import android.content.Intent
import android.provider.Settings
import app.ads.AdResultListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

internal class ConnectionResultCallback(
    private val fragment: RecentFilesFragment,
    private val action: Int
) :
    AdResultListener {

    override fun onResult(success: Boolean) {
        when (action) {
            0 -> {
                // The counter is reset only when the ad reported success and the fragment's
                // binding is still set. The final action runs either way.
                if (success && fragment.binding != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                fragment.requireActivity().finish()
            }

            else -> {
                if (success && fragment.binding != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                AppUtils.logFirebaseEvent(fragment.requireActivity(), "audio_album_empty_files_cast_btn_click")
                try {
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
