/*
 * Finishes the tutorial the first time an ad result arrives. The isTutorial pref acts as a
 * one-shot guard, so later results start nothing.
 */
package app.callbacks2

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.TutorialActivity

class TutorialFinishCallback(
    val activity: TutorialActivity
) : AdResultListener {
    override fun onResult(p1: Boolean) {
        // The !! throws if pager is null, and it runs before the pref check.
        activity.pager!!
        if (!PremiumPrefs.prefs.getBoolean("isTutorial", false)) {
            activity.pager!!
            // The pref write uses apply, which is asynchronous. MainActivity starts with
            // from_intro set to true, and finishAffinity closes the tutorial's task stack.
            PremiumPrefs.prefs.edit().putBoolean("isTutorial", true).apply()
            activity.startActivity(
                Intent(
                    activity.applicationContext,
                    MainActivity::class.java
                ).putExtra("from_intro", true)
            )
            activity.finishAffinity()
        }
    }
}
