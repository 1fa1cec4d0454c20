/*
 * Runs the follow-up once an interstitial ad reports its result. When the ad succeeded and the
 * fragment's castManager is set, it resets the user action counter. Whatever the outcome, code 0
 * then opens cast settings and any other code finishes the host activity.
 */
package app.audio.album

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

class CastCheckCallback(private val fragment: AudioAlbumFragment, private val action: Int) : AdResultListener {
    override fun onResult(success: Boolean) {
        when (action) {
            0 -> {
                if (success && fragment.castManager != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                try {
                    // If no activity handles cast settings, the user sees a toast instead.
                    fragment.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
            else -> {
                if (success && fragment.castManager != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                fragment.requireActivity().finish()
            }
        }
    }
}
