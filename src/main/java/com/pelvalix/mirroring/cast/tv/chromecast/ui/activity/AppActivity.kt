/*
 * Gives the stream-control screens a shared loggingOn flag, which stays false until updateLogging
 * reads the setting.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.ui.activity

import android.content.Context
import app.dialog.BaseActivity

/**
 * Base of the stream-control screens: its control panel (AppActivityBinder) closes the screen or
 * starts/stops the stream (ControlClickListener), and it follows the "loggingOn" setting
 * (LoggingPrefListener).
 */
open class AppActivity : BaseActivity() {
    /** Whether the app keeps its log, as last read from the "loggingOn" setting. */
    var loggingOn = false

    /** Re-reads the "loggingOn" setting from the app's default preferences. */
    fun updateLogging() {
        // "<package>_preferences" is the file used by the platform's default shared preferences,
        // so this reads what a preference screen writes. A missing key reads as false.
        loggingOn = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
            .getBoolean("loggingOn", false)
    }
}
