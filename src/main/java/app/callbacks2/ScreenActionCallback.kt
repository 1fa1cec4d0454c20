/*
 * Handles the outcome of an ad for one of five activities, chosen by mode. Each branch casts
 * target to the activity class for its mode, so a mismatched pair throws ClassCastException. When
 * p1 is true, most branches reset the user action counter before or after their navigation step.
 * Mode 0 is the exception and sets the counter to 1. The navigation step runs whether p1 is true
 * or false.
 */
package app.callbacks2

import android.content.Intent
import app.ads.AdResultListener
import app.dialog.BaseActivity
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.StartingFirstTimeScreen
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.ScreenMirrorActivity
import com.pelvalix.mirroring.cast.tv.suporteddevices.SupportedDeviceDetails
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.WhiteBoardActivity

class ScreenActionCallback(
    target: BaseActivity,
    val mode: Int
) : AdResultListener {
    val target: BaseActivity = target

    override fun onResult(p1: Boolean) {
        when (mode) {
            0 -> {
                val activity = target as StartingFirstTimeScreen
                val runnable = StartingFirstTimeScreen.requestCode
                if (p1) {
                    // The !! is a precondition: when p1 is true and firstTimeFlag is null, this
                    // throws and the counter is not set.
                    activity.firstTimeFlag!!
                    PremiumPrefs.setUserActionCounter(1)
                }
                // Either value of isTutorial leads to openNextScreen, so the next screen opens
                // only when the flag is set.
                if (activity.firstTimeFlag != null) {
                    if (PremiumPrefs.prefs.getBoolean("isTutorial", false)) {
                        activity.openNextScreen()
                    } else {
                        activity.openNextScreen()
                    }
                }
                Unit
            }

            1 -> {
                val activity = target as ChromeCastFunctionActivity
                // The mirror screen is started with isTv false before the counter is touched, so
                // it opens even when p1 is false.
                activity.startActivity(
                    Intent(
                        activity,
                        ScreenMirrorActivity::class.java
                    ).putExtra("isTv", false)
                )
                if (p1) {
                    activity.pendingAd!!
                    PremiumPrefs.setUserActionCounter(0)
                }
                Unit
            }

            2 -> {
                val activity = target as SupportedDeviceDetails
                val runnable2 = SupportedDeviceDetails.DEFAULT_FLAG
                if (p1) {
                    activity.castSession!!
                    PremiumPrefs.setUserActionCounter(0)
                }
                // The details screen closes in every case, after the counter reset when p1 is
                // true.
                activity.finish()
                Unit
            }

            3 -> {
                val activity = target as AllSavedDrawings
                val runnable3 = AllSavedDrawings.DEFAULT_INT
                if (p1) {
                    activity.sessionManager!!
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.startActivity(Intent(activity, WhiteBoardActivity::class.java))
                Unit
            }

            else -> {
                // Every mode outside 0 to 3 lands here. The counter resets only when p1 is true
                // and adManager is non-null, and the drawing is saved either way.
                val activity = target as WhiteBoardActivity
                val runnable4 = WhiteBoardActivity.UNSET
                if (p1 && activity.adManager != null) {
                    PremiumPrefs.setUserActionCounter(0)
                }
                activity.saveDrawing()
                Unit
            }
        }
    }
}
