/*
 * Exposes the app's stored settings as properties backed by a binary preferences store.
 * createPreference picks each property's PreferenceDelegate from the runtime type of its default,
 * and that type also fixes how the value is read and written. On construction, init adjusts the
 * night mode to a value suited to the running Android version, so callers see it only after the
 * adjustment.
 */
package app.preferences

import androidx.appcompat.app.AppCompatDelegate
import com.ironz.binaryprefs.Preferences as PreferenceStore
import java.util.Collections
import java.util.HashSet

class Settings2(preferences: PreferenceStore) {
    /**
     * The only var property, so init can write a corrected value back through its delegate.
     */
    var nightMode: Int by createPreference(preferences, "PREF_KEY_NIGHT_MODE_V2", NightModeDefaults.DEFAULT)
    /**
     * Properties with no declared type take T from their default, so false gives Boolean and 8080
     * gives Int.
     */
    val keepAwake by createPreference(preferences, "PREF_KEY_KEEP_AWAKE", false)
    val stopOnSleep by createPreference(preferences, "PREF_KEY_STOP_ON_SLEEP", false)
    val startOnBoot: Boolean by createPreference(preferences, "PREF_KEY_START_ON_BOOT", false)
    val autoStartStop by createPreference(preferences, "PREF_KEY_AUTO_START_STOP", false)
    val notifySlowConnections by createPreference(preferences, "PREF_KEY_NOTIFY_SLOW_CONNECTIONS", true)

    val htmlEnableButtons by createPreference(preferences, "PREF_KEY_HTML_ENABLE_BUTTONS", false)
    val htmlShowPressStart by createPreference(preferences, "PREF_KEY_HTML_SHOW_PRESS_START", true)
    /**
     * 0xFF000000 is a Long literal. toInt keeps its low 32 bits and gives a negative Int, so the
     * Int delegate is chosen rather than the Long one.
     */
    val htmlBackColor by createPreference(preferences, "PREF_KEY_HTML_BACK_COLOR", 0xFF000000.toInt())

    val vrMode by createPreference(preferences, "PREF_KEY_VR_MODE", 0)

    val imageCrop by createPreference(preferences, "PREF_KEY_IMAGE_CROP", false)
    val imageCropTop by createPreference(preferences, "PREF_KEY_IMAGE_CROP_TOP", 0)
    val imageCropBottom by createPreference(preferences, "PREF_KEY_IMAGE_CROP_BOTTOM", 0)
    val imageCropLeft by createPreference(preferences, "PREF_KEY_IMAGE_CROP_LEFT", 0)
    val imageCropRight by createPreference(preferences, "PREF_KEY_IMAGE_CROP_RIGHT", 0)
    val imageGrayscale by createPreference(preferences, "PREF_KEY_IMAGE_GRAYSCALE", false)
    val jpegQuality by createPreference(preferences, "PREF_KEY_JPEG_QUALITY", 80)
    val resizeFactor by createPreference(preferences, "PREF_KEY_RESIZE_FACTOR", 50)
    val rotation by createPreference(preferences, "PREF_KEY_ROTATION", 0)
    val maxFPS by createPreference(preferences, "PREF_KEY_MAX_FPS_2", 30)

    val enablePin by createPreference(preferences, "PREF_KEY_ENABLE_PIN", false)
    val hidePinOnStart by createPreference(preferences, "PREF_KEY_HIDE_PIN_ON_START", true)
    val newPinOnAppStart by createPreference(preferences, "PREF_KEY_NEW_PIN_ON_APP_START", true)
    val autoChangePin by createPreference(preferences, "PREF_KEY_AUTO_CHANGE_PIN", false)
    val pin by createPreference(preferences, "PREF_KEY_SET_PIN", "0000")
    val blockAddress by createPreference(preferences, "PREF_KEY_BLOCK_ADDRESS", true)

    val useWiFiOnly by createPreference(preferences, "PREF_KEY_USE_WIFI_ONLY", true)
    val enableIPv6 by createPreference(preferences, "PREF_KEY_ENABLE_IPV6", false)
    val enableLocalHost by createPreference(preferences, "PREF_KEY_ENABLE_LOCAL_HOST", false)
    val localHostOnly by createPreference(preferences, "PREF_KEY_LOCAL_HOST_ONLY", false)

    val severPort by createPreference(preferences, "PREF_KEY_SERVER_PORT", 8080)

    val loggingVisible by createPreference(preferences, "PREF_KEY_LOGGING_VISIBLE", false)
    val loggingOn by createPreference(preferences, "PREF_KEY_LOGGING_ON", false)
    /**
     * The 0L default selects the Long-backed delegate; a plain 0 would pick Int instead.
     */
    val lastIAURequestTimeStamp by createPreference(preferences, "PREF_KEY_LAST_IAU_REQUEST_TIMESTAMP", 0L)

    companion object {
        // Dispatches on the default's runtime class. The unchecked cast holds because each branch
        // builds a delegate for the same type as its default. A default of any other type, such as
        // a Double, throws IllegalArgumentException while the property initializes, which happens
        // during construction.
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> createPreference(
            preferences: PreferenceStore,
            key: String,
            default: T
        ): PreferenceDelegate<T> {
            return when (default) {
                is Boolean -> PreferenceDelegate(preferences, key, default, GetBooleanFunction, PutBooleanFunction)
                is Int -> PreferenceDelegate(preferences, key, default, GetIntFunction, PutIntFunction)
                is Long -> PreferenceDelegate(preferences, key, default, GetLongFunction, PutLongFunction)
                is Float -> PreferenceDelegate(preferences, key, default, GetFloatFunction, PutFloatFunction)
                is String -> PreferenceDelegate(preferences, key, default, GetStringFunction, PutStringFunction)
                else -> throw IllegalArgumentException("Unsupported preference type")
            } as PreferenceDelegate<T>
        }
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes after the delegates, so
     * nightMode is already initialized when it is read here.
     */
    init {
        // On Android 10 replace battery-saver night mode with following the system
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q && nightMode == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY) {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Before Android 10 map following the system to battery-saver night mode
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                nightMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            }
        }
        Collections.synchronizedSet(HashSet<Any>())
    }
}
