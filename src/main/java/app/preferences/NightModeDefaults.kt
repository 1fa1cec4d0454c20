/*
 * Worked out once, when the object is first loaded: API 29 or newer gives
 * MODE_NIGHT_FOLLOW_SYSTEM, and API 28 or older gives MODE_NIGHT_AUTO_BATTERY.
 */
package app.preferences

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

/**
 * Default night mode of the settings: follow the system from Android 10 on, battery saver before it (the
 * same mapping Settings2 applies to a stored value).
 */
object NightModeDefaults {
    @JvmField
    val DEFAULT: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
}
