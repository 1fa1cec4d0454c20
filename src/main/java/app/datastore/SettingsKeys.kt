/*
 * Declares the name and value type of every app setting in one place. SettingsRepository builds
 * its reads and writes from these keys, so the quoted names are what is stored. Renaming one
 * strands the value saved under the old name.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore keys of the app settings that SettingsRepository reads and writes.
 */
object SettingsKeys {
    /**
     * The only text setting besides pinCode.
     */
    @JvmField val appLanguage = stringPreferencesKey("APP_LANGUAGE")
    @JvmField val adsEnabled = booleanPreferencesKey("ADS_ENABLED")
    @JvmField val notificationsEnabled = booleanPreferencesKey("NOTIFICATIONS_ENABLED")
    @JvmField val vibrationEnabled = booleanPreferencesKey("VIBRATION_ENABLED")
    @JvmField val soundEnabled = booleanPreferencesKey("SOUND_ENABLED")
    @JvmField val darkMode = booleanPreferencesKey("DARK_MODE")
    @JvmField val autoRotate = booleanPreferencesKey("AUTO_ROTATE")
    @JvmField val showTutorial = booleanPreferencesKey("SHOW_TUTORIAL")
    /**
     * Int settings whose range is not checked here; any int can be stored.
     */
    @JvmField val backgroundColor = intPreferencesKey("BACKGROUND_COLOR")
    @JvmField val fontSize = intPreferencesKey("FONT_SIZE")
    @JvmField val keepScreenOn = booleanPreferencesKey("KEEP_SCREEN_ON")
    @JvmField val volumeLevel = intPreferencesKey("VOLUME_LEVEL")
    @JvmField val brightness = intPreferencesKey("BRIGHTNESS")
    @JvmField val sortOrder = intPreferencesKey("SORT_ORDER")
    @JvmField val gridColumns = intPreferencesKey("GRID_COLUMNS")
    @JvmField val hideStatusBar = booleanPreferencesKey("HIDE_STATUS_BAR")
    @JvmField val imageQuality = intPreferencesKey("IMAGE_QUALITY")
    @JvmField val opacity = intPreferencesKey("OPACITY")
    @JvmField val timeout = intPreferencesKey("TIMEOUT")
    @JvmField val scrollSpeed = intPreferencesKey("SCROLL_SPEED")
    @JvmField val showHints = booleanPreferencesKey("SHOW_HINTS")
    @JvmField val showPreview = booleanPreferencesKey("SHOW_PREVIEW")
    @JvmField val rememberPosition = booleanPreferencesKey("REMEMBER_POSITION")
    @JvmField val useProxy = booleanPreferencesKey("USE_PROXY")
    /**
     * A string, so a code with leading zeros keeps them; it is stored under a different name from
     * PreferenceKeys.pin.
     */
    @JvmField val pinCode = stringPreferencesKey("PIN_CODE")
    @JvmField val autoPlay = booleanPreferencesKey("AUTO_PLAY")
    @JvmField val autoSave = booleanPreferencesKey("AUTO_SAVE")
    @JvmField val logEnabled = booleanPreferencesKey("LOG_ENABLED")
    @JvmField val debugMode = booleanPreferencesKey("DEBUG_MODE")
    @JvmField val betaFeatures = booleanPreferencesKey("BETA_FEATURES")
    /**
     * The same name as PreferenceKeys.severPort, so in one DataStore both keys read and write one
     * entry.
     */
    @JvmField val serverPort = intPreferencesKey("SERVER_PORT")
    @JvmField val unusedSetting = booleanPreferencesKey("UNUSED_SETTING")
    /**
     * The only long key, which leaves room for millisecond timestamps.
     */
    @JvmField val lastSyncTime = longPreferencesKey("LAST_SYNC_TIME")
}
