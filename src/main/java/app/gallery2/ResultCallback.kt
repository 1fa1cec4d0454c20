/*
 * Completes a RecentFragment action after an interstitial ad reports its result. Type 0 finishes
 * the activity. Any other type opens the system cast settings, or shows a toast if no activity
 * handles that intent. In both branches a successful ad resets the user action counter to 0, and
 * the follow-up action runs whether or not the ad succeeded.
 */
package app.gallery2

import android.content.Intent
import app.prefs.PremiumPrefs
import app.ads.AdResultListener
import app.prefs.AppUtils

internal class ResultCallback(val fragment: RecentFragment, val type: Int) : AdResultListener {

    override fun onResult(success: Boolean) {
        when (this.type) {
            0 -> {
                if (success) PremiumPrefs.setUserActionCounter(0)
                this.fragment.requireActivity().finish()
            }
            else -> {
                if (success) PremiumPrefs.setUserActionCounter(0)
                try {
                    this.fragment.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(this.fragment.requireContext(), "Device not supported Screencast Feature")
                }
            }
        }
    }
}
