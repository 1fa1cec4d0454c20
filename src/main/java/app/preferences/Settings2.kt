package app.preferences

import androidx.appcompat.app.AppCompatDelegate
import app.storage.PreferenceStore
import java.util.Collections
import java.util.HashSet

/**
 * Each setting is a delegated property backed by a PreferenceDelegate, keyed by the given string,
 * with the given default.
 */
class Settings2(preferences: PreferenceStore) {
    /**
     * This is a var so that init can rewrite a night mode value that the running Android version
     * does not support.
     */
    var nightMode: Int by createPreference(preferences, "PREF_KEY_NIGHT_MODE_V2", NightModeDefaults.DEFAULT)
    private val keepAwake by createPreference(preferences, "PREF_KEY_KEEP_AWAKE", false)
    private val stopOnSleep by createPreference(preferences, "PREF_KEY_STOP_ON_SLEEP", false)
    val startOnBoot: Boolean by createPreference(preferences, "PREF_KEY_START_ON_BOOT", false)
    private val autoStartStop by createPreference(preferences, "PREF_KEY_AUTO_START_STOP", false)
    private val notifySlowConnections by createPreference(preferences, "PREF_KEY_NOTIFY_SLOW_CONNECTIONS", true)

    private val htmlEnableButtons by createPreference(preferences, "PREF_KEY_HTML_ENABLE_BUTTONS", false)
    private val htmlShowPressStart by createPreference(preferences, "PREF_KEY_HTML_SHOW_PRESS_START", true)
    /**
     * 0xFF000000 is a Long literal (4278190080) because it is larger than Int.MAX_VALUE; toInt()
     * wraps it to -16777216, the same 32-bit ARGB pattern for opaque black.
     */
    private val htmlBackColor by createPreference(preferences, "PREF_KEY_HTML_BACK_COLOR", 0xFF000000.toInt())

    private val vrMode by createPreference(preferences, "PREF_KEY_VR_MODE", 0)

    private val imageCrop by createPreference(preferences, "PREF_KEY_IMAGE_CROP", false)
    private val imageCropTop by createPreference(preferences, "PREF_KEY_IMAGE_CROP_TOP", 0)
    private val imageCropBottom by createPreference(preferences, "PREF_KEY_IMAGE_CROP_BOTTOM", 0)
    private val imageCropLeft by createPreference(preferences, "PREF_KEY_IMAGE_CROP_LEFT", 0)
    private val imageCropRight by createPreference(preferences, "PREF_KEY_IMAGE_CROP_RIGHT", 0)
    private val imageGrayscale by createPreference(preferences, "PREF_KEY_IMAGE_GRAYSCALE", false)
    private val jpegQuality by createPreference(preferences, "PREF_KEY_JPEG_QUALITY", 80)
    private val resizeFactor by createPreference(preferences, "PREF_KEY_RESIZE_FACTOR", 50)
    private val rotation by createPreference(preferences, "PREF_KEY_ROTATION", 0)
    private val maxFPS by createPreference(preferences, "PREF_KEY_MAX_FPS_2", 30)

    private val enablePin by createPreference(preferences, "PREF_KEY_ENABLE_PIN", false)
    private val hidePinOnStart by createPreference(preferences, "PREF_KEY_HIDE_PIN_ON_START", true)
    private val newPinOnAppStart by createPreference(preferences, "PREF_KEY_NEW_PIN_ON_APP_START", true)
    private val autoChangePin by createPreference(preferences, "PREF_KEY_AUTO_CHANGE_PIN", false)
    private val pin by createPreference(preferences, "PREF_KEY_SET_PIN", "0000")
    private val blockAddress by createPreference(preferences, "PREF_KEY_BLOCK_ADDRESS", true)

    private val useWiFiOnly by createPreference(preferences, "PREF_KEY_USE_WIFI_ONLY", true)
    private val enableIPv6 by createPreference(preferences, "PREF_KEY_ENABLE_IPV6", false)
    private val enableLocalHost by createPreference(preferences, "PREF_KEY_ENABLE_LOCAL_HOST", false)
    private val localHostOnly by createPreference(preferences, "PREF_KEY_LOCAL_HOST_ONLY", false)

    private val severPort by createPreference(preferences, "PREF_KEY_SERVER_PORT", 8080)

    private val loggingVisible by createPreference(preferences, "PREF_KEY_LOGGING_VISIBLE", false)
    private val loggingOn by createPreference(preferences, "PREF_KEY_LOGGING_ON", false)
    private val lastIAURequestTimeStamp by createPreference(preferences, "PREF_KEY_LAST_IAU_REQUEST_TIMESTAMP", 0L)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> createPreference(
            preferences: PreferenceStore,
            key: String,
            default: T
        ): PreferenceDelegate<T> {
            // The runtime type of default picks the getter and setter pair. The unchecked cast
            // holds because each branch builds a delegate of the same type as default. Any other
            // type throws IllegalArgumentException when the property is created.
            return when (default) {
                is Boolean -> PreferenceDelegate(preferences, key, default, PreferenceStore::getBoolean, PreferenceStore::putBoolean)
                is Int -> PreferenceDelegate(preferences, key, default, PreferenceStore::getInt, PreferenceStore::putInt)
                is Long -> PreferenceDelegate(preferences, key, default, PreferenceStore::getLong, PreferenceStore::putLong)
                is Float -> PreferenceDelegate(preferences, key, default, PreferenceStore::getFloat, PreferenceStore::putFloat)
                is String -> PreferenceDelegate(preferences, key, default, PreferenceStore::getString, PreferenceStore::putString)
                else -> throw IllegalArgumentException("Unsupported preference type")
            } as PreferenceDelegate<T>
        }
    }

    /**
     * This runs after every property initializer above, so the nightMode delegate already exists
     * here.
     */
    init {
        // On Android 10 replace battery-saver night mode with following the system
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q && nightMode == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY) {
            // This only fires when the stored value is battery mode, so any other user choice
            // stays as it is.
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Before Android 10 map following the system to battery-saver night mode
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Only FOLLOW_SYSTEM is remapped, and only below Q; other values pass through
            // unchanged.
            if (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                nightMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            }
        }
        Collections.synchronizedSet(HashSet<Any>())
    }
}
