/*
 * Calls updateLogging on the owning AppActivity whenever the "loggingOn" preference changes; other
 * keys are ignored.
 */
package app.casting.ui

import android.content.SharedPreferences
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.AppActivity

/** Listens for and reacts to logging preference changes. */
class LoggingPrefListener(val owner: Any?) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // owner must be an AppActivity; the cast runs before the key check, so any other owner
        // throws ClassCastException on every change.
        val activity = owner as AppActivity
        when (key) {
            "loggingOn" -> activity.updateLogging()
        }
    }
}
