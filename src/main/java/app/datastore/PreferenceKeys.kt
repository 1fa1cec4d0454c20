/*
 * Declares the DataStore name and value type of each setting in one place, grouped by area. The
 * quoted name is the stored identifier, so changing it leaves earlier values behind under the old
 * name. The key's type decides which value type is written and read.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore keys of the screen-mirroring settings that BinaryPreferencesMigration moves over from the binary store.
 */
object PreferenceKeys {
    /**
     * General service behaviour: the night-mode choice is an int; the rest are on/off switches.
     */
    @JvmField val nightMode = intPreferencesKey("NIGHT_MODE")
    @JvmField val keepAwake = booleanPreferencesKey("KEEP_AWAKE")
    @JvmField val stopOnSleep = booleanPreferencesKey("STOP_ON_SLEEP")
    @JvmField val startOnBoot = booleanPreferencesKey("START_ON_BOOT")
    @JvmField val autoStartStop = booleanPreferencesKey("AUTO_START_STOP")
    @JvmField val notifySlowConnections = booleanPreferencesKey("NOTIFY_SLOW_CONNECTIONS")

    /**
     * Options of the HTML page; the background colour and the VR mode are ints.
     */
    @JvmField val htmlEnableButtons = booleanPreferencesKey("HTML_ENABLE_BUTTONS")
    @JvmField val htmlShowPressStart = booleanPreferencesKey("HTML_SHOW_PRESS_START")
    @JvmField val htmlBackColor = intPreferencesKey("HTML_BACK_COLOR")
    @JvmField val vrMode = intPreferencesKey("VR_MODE")

    /**
     * The image pipeline: the crop switch with its four int edges, grayscale, JPEG quality, resize
     * factor, rotation and the frame-rate cap.
     */
    @JvmField val imageCrop = booleanPreferencesKey("IMAGE_CROP")
    @JvmField val imageCropTop = intPreferencesKey("IMAGE_CROP_TOP")
    @JvmField val imageCropBottom = intPreferencesKey("IMAGE_CROP_BOTTOM")
    @JvmField val imageCropLeft = intPreferencesKey("IMAGE_CROP_LEFT")
    @JvmField val imageCropRight = intPreferencesKey("IMAGE_CROP_RIGHT")
    @JvmField val imageGrayscale = booleanPreferencesKey("IMAGE_GRAYSCALE")
    @JvmField val jpegQuality = intPreferencesKey("JPEG_QUALITY")
    @JvmField val resizeFactor = intPreferencesKey("RESIZE_FACTOR")
    @JvmField val rotation = intPreferencesKey("ROTATION")
    @JvmField val maxFps = intPreferencesKey("MAX_FPS")

    /**
     * PIN switches. The PIN itself is stored as a string, so leading zeros survive.
     */
    @JvmField val enablePin = booleanPreferencesKey("ENABLE_PIN")
    @JvmField val hidePinOnStart = booleanPreferencesKey("HIDE_PIN_ON_START")
    @JvmField val newPinOnAppStart = booleanPreferencesKey("NEW_PIN_ON_APP_START")
    @JvmField val autoChangePin = booleanPreferencesKey("AUTO_CHANGE_PIN")
    @JvmField val pin = stringPreferencesKey("PIN")

    /**
     * Address blocking, Wi-Fi only, IPv6 and the two local-host switches.
     */
    @JvmField val blockAddress = booleanPreferencesKey("BLOCK_ADDRESS")
    @JvmField val useWiFiOnly = booleanPreferencesKey("USE_WIFI_ONLY")
    @JvmField val enableIPv6 = booleanPreferencesKey("ENABLE_IPV6")
    @JvmField val enableLocalHost = booleanPreferencesKey("ENABLE_LOCAL_HOST")
    @JvmField val localHostOnly = booleanPreferencesKey("LOCAL_HOST_ONLY")
    /**
     * Stored under SERVER_PORT, the same name as SettingsKeys.serverPort; within one DataStore,
     * keys with the same name and type address the same entry.
     */
    @JvmField val severPort = intPreferencesKey("SERVER_PORT")

    @JvmField val loggingVisible = booleanPreferencesKey("LOGGING_VISIBLE")
}
