/*
 * Exposes the app's settings as flows read from one Preferences DataStore and writes them back
 * through it. Each property is built by createSetting, which maps every snapshot of dataStore.data
 * to one key's value, or to a default while the key is absent. The flows are cold, so nothing is
 * read from disk until something collects them. setValue is the write path: once an edit is
 * stored, DataStore emits a new snapshot and every collected setting flow emits again.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import logformat.LogFormatter
import logging.Logger

class SettingsRepository(
    @JvmField val dataStore: DataStore<Preferences>
) : SettingsReadOnly {

    // Flow of the key's stored value, defaultValue while the key is unset
    fun <T> createSetting(

        key: Preferences.Key<T>,
        defaultValue: T
    ): Flow<T> {

        // An IOException while reading is logged and replaced by empty preferences, so the
        // collector gets defaultValue and then the flow completes, because catch does not resume
        // the upstream. Other exceptions are rethrown. With no distinct filter, a write to any key
        // yields a new snapshot and this flow emits again, often with the same value.
        val resultFlow = dataStore.data.catch { e ->
            if (e is IOException) { Logger.error(LogFormatter.format(this@SettingsRepository, "createSetting [${key.name}]", "Read failed"), e); emit(emptyPreferences()) } else throw e
        }

        // A new flow per call, so two calls for one key give two separate flows.
        return resultFlow.map { it[key] ?: defaultValue }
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

    /**
     * As an override, this flow is also what callers holding only a SettingsReadOnly see.
     */
    override val showTutorial = createSetting(
        key = SettingsKeys.showTutorial,
        defaultValue = true
    )

    /**
     * 0xFF000000 is a Long literal, 4278190080; toInt wraps it to -16777216, giving an Int
     * default.
     */
    override val backgroundColor = createSetting(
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
     * The 0L literal makes the default a Long, so this flow emits 0 as a Long until the key is
     * written.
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
        key: Preferences.Key<T>,
        value: T
    ) {
        // Only IOException is caught: it is logged and swallowed, so the caller returns normally
        // and cannot tell the value was not stored; other exceptions, cancellation included,
        // propagate.
        try {
            // edit applies the lambda to a mutable copy and commits it atomically, suspending
            // until the write finishes.
            dataStore.edit { it[key] = value }

        } catch (e: IOException) {
            // The message carries the key's name, so a failed write can be traced to its setting.
            Logger.error(LogFormatter.format(this, "setValue [${key.name}]", "Invoked"), e)

        }
    }
}
