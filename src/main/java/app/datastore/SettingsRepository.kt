package app.datastore

import app.format.LogFormatter
import app.logging.Logger
import app.net.retry.FailureHandlerCoroutine
import app.net.retry.TransformingFlow
import app.util.j_2
import h0.f_2
import h0.h_2
import h0.i_2
import java.io.IOException
import ub.s_2

/**
 * Every setting flow is built once, at construction, in declaration order; writes go through
 * setValue.
 */
class SettingsRepository(
    @JvmField val dataStore: j_2<h_2>
) : EventTracker {

    // Flow of the key's stored value, defaultValue while the key is unset
    fun <T> createSetting(

        key: f_2<T>,
        defaultValue: T
    ): TransformingFlow {

        // Each setting reads the same dataStore.data flow, wrapped with its own key.
        val resultFlow = s_2(dataStore.data, FailureHandlerCoroutine(this, key, null, 3))

        // A new TransformingFlow per call, so two calls for one key give two separate flows.
        return TransformingFlow(resultFlow, key, defaultValue, 1)
    }
    /*  =======================
        LANGUAGE
        ======================= */

    @JvmField
    val appLanguage = createSetting(
        key = SettingsKeys.appLanguage,
        defaultValue = ChannelClickListener.defaultLanguage
    )

    /*  =======================
        USER PREFERENCES
        ======================= */

    @JvmField
    val adsEnabled = createSetting(
        key = SettingsKeys.adsEnabled,
        defaultValue = false
    )

    @JvmField
    val notificationsEnabled = createSetting(
        key = SettingsKeys.notificationsEnabled,
        defaultValue = false
    )

    @JvmField
    val vibrationEnabled = createSetting(
        key = SettingsKeys.vibrationEnabled,
        defaultValue = false
    )

    @JvmField
    val soundEnabled = createSetting(
        key = SettingsKeys.soundEnabled,
        defaultValue = false
    )

    /*  =======================
        THEME
        ======================= */

    @JvmField
    val darkMode = createSetting(
        key = SettingsKeys.darkMode,
        defaultValue = true
    )

    /*  =======================
        APP LOGIC
        ======================= */

    @JvmField
    val autoRotate = createSetting(
        key = SettingsKeys.autoRotate,
        defaultValue = false
    )

    @JvmField
    val showTutorial = createSetting(
        key = SettingsKeys.showTutorial,
        defaultValue = true
    )

    /**
     * 0xFF000000 is too large for Int, so it is a Long literal; toInt() keeps the low 32 bits,
     * giving -16777216.
     */
    @JvmField
    val backgroundColor = createSetting(
        key = SettingsKeys.backgroundColor,
        defaultValue = 0xFF000000.toInt()
    )

    @JvmField
    val fontSize = createSetting(
        key = SettingsKeys.fontSize,
        defaultValue = 0
    )

    @JvmField
    val keepScreenOn = createSetting(
        key = SettingsKeys.keepScreenOn,
        defaultValue = false
    )

    @JvmField
    val volumeLevel = createSetting(
        key = SettingsKeys.volumeLevel,
        defaultValue = 0
    )

    @JvmField
    val brightness = createSetting(
        key = SettingsKeys.brightness,
        defaultValue = 0
    )

    @JvmField
    val sortOrder = createSetting(
        key = SettingsKeys.sortOrder,
        defaultValue = 0
    )

    @JvmField
    val gridColumns = createSetting(
        key = SettingsKeys.gridColumns,
        defaultValue = 0
    )

    @JvmField
    val hideStatusBar = createSetting(
        key = SettingsKeys.hideStatusBar,
        defaultValue = false
    )

    @JvmField
    val imageQuality = createSetting(
        key = SettingsKeys.imageQuality,
        defaultValue = 80
    )

    @JvmField
    val opacity = createSetting(
        key = SettingsKeys.opacity,
        defaultValue = 50
    )

    @JvmField
    val timeout = createSetting(
        key = SettingsKeys.timeout,
        defaultValue = 0
    )

    @JvmField
    val scrollSpeed = createSetting(
        key = SettingsKeys.scrollSpeed,
        defaultValue = 30
    )

    @JvmField
    val showHints = createSetting(
        key = SettingsKeys.showHints,
        defaultValue = false
    )

    @JvmField
    val showPreview = createSetting(
        key = SettingsKeys.showPreview,
        defaultValue = true
    )

    @JvmField
    val rememberPosition = createSetting(
        key = SettingsKeys.rememberPosition,
        defaultValue = true
    )

    @JvmField
    val useProxy = createSetting(
        key = SettingsKeys.useProxy,
        defaultValue = false
    )

    /*  =======================
        USER DATA
        ======================= */

    @JvmField
    val pinCode = createSetting(
        key = SettingsKeys.pinCode,
        defaultValue = "0000"
    )

    @JvmField
    val autoPlay = createSetting(
        key = SettingsKeys.autoPlay,
        defaultValue = true
    )

    @JvmField
    val autoSave = createSetting(
        key = SettingsKeys.autoSave,
        defaultValue = true
    )

    /*  =======================
        DEVELOPER
        ======================= */

    @JvmField
    val logEnabled = createSetting(
        key = SettingsKeys.logEnabled,
        defaultValue = false
    )

    @JvmField
    val debugMode = createSetting(
        key = SettingsKeys.debugMode,
        defaultValue = false
    )

    @JvmField
    val betaFeatures = createSetting(
        key = SettingsKeys.betaFeatures,
        defaultValue = false
    )

    @JvmField
    val serverPort = createSetting(
        key = SettingsKeys.serverPort,
        defaultValue = 8080
    )

    init {
        createSetting(
            key = SettingsKeys.unusedSetting,
            defaultValue = false
        )
    }

    /**
     * 0L makes the default a Long; a bare 0 would be an Int.
     */
    @JvmField
    val lastSyncTime = createSetting(
        key = SettingsKeys.lastSyncTime,
        defaultValue = 0L
    )

    /*  =======================
        SETTER
        ======================= */

    suspend fun <T> setValue(
        key: f_2<T>,
        value: T
    ) {
        // Only IOException is caught: it is logged and setValue returns normally, so callers
        // cannot tell the write failed. Any other exception reaches the caller.
        try {
            dataStore.a(i_2(SetValueTransform(key, value, null), null))

        } catch (e: IOException) {
            Logger.error(LogFormatter.formatDebug(this, "setValue [${key.a}]", "Invoked"), e)

        }
    }
}
