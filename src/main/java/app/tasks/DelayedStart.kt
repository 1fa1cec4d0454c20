/*
 * Runnable whose body is chosen by kind; only 29 has one, and any other kind does nothing when
 * run. For kind 29, target must be an Activity, or the cast throws ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.activities.FirstScreenLanguage
import com.pelvalix.mirroring.cast.tv.activities.SplashActivity

/**
 * Runnables the start posts; kind selects the body. Kind 29 leaves the launcher splash: on the
 * first run for the language choice (marked as coming from the splash), later for the splash
 * that prepares the ads and opens home.
 */
class DelayedStart(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            29 -> {
                val activity = target as Activity
                // A posted runnable can fire after the screen began closing; opening another
                // screen is then skipped.
                if (activity.isFinishing) return
                // With no stored value the default true applies, so a fresh install goes to the
                // language screen; this runnable never writes the flag.
                val intent = if (PremiumPrefs.prefs.getBoolean("isFirstTimeScreen", true)) {
                    Intent(activity, FirstScreenLanguage::class.java).putExtra("splash", "Yes")
                } else {
                    Intent(activity, SplashActivity::class.java)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
