/*
 * Runs the action that follows an interstitial ad. Mode 0 opens the system cast settings, with a
 * toast if no screen handles them, and any other mode finishes the host activity. In both modes a
 * true result first resets the user action counter to 0; a false result still runs the action.
 */
package app.cast

import android.content.Intent
import app.prefs.PremiumPrefs
import app.ads.AdResultListener
import app.prefs.AppUtils

class CastPermissionCallback(
    private val owner: app.cast.VideoListFragment,
    private val mode: Int
) : AdResultListener {

    override fun onResult(result: Boolean) {
        when (mode) {
            app.cast.VideoListFragment.DEFAULT -> {
                if (result) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                try {
                    owner.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: Exception) {
                    AppUtils.showToast(
                        owner.requireContext(),
                        "Device not supported Screencast Feature"
                    )
                }
                return
            }
            else -> {
                if (result) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                owner.requireActivity().finish()
                return
            }
        }
    }
}
