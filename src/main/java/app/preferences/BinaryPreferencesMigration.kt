package app.preferences

import com.elvishew.xlog.XLog
import com.ironz.binaryprefs.Preferences as BinaryStore
import android.app.Application
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.PreferenceDefaults
import app.datastore.PreferenceKeys
import logformat.LogFormatter
import java.io.File
import java.util.Collections

/**
 * Moves settings from the binary preferences store into DataStore, keeping only values that differ
 * from their defaults.
 */
class BinaryPreferencesMigration(
        private val appContext: Application,
        private val binaryPreferences: BinaryStore) : DataMigration<Preferences> {

    /**
     * Migration runs only while the binary store still holds at least one key.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {

        // check if there are any saved data in binary preferences

        val keys = Collections.unmodifiableSet(binaryPreferences.all.keys)
        val isNotEmpty = !keys.isNullOrEmpty()

        XLog.d(LogFormatter.format(this, "shouldMigrate", "shouldMigrate: $isNotEmpty"))
        // This reads the keys again, only for logging.
        val savedKeys = Collections.unmodifiableSet(binaryPreferences.all.keys)
        XLog.d(LogFormatter.format(this, "shouldMigrate", "Saved settings: ${savedKeys.joinToString()}"))

        return isNotEmpty
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        XLog.d(LogFormatter.format(this, "migrate", "Invoked"))

        // Each setting is written only when it differs from its default. A missing key therefore
        // means the default.
        return currentData.toMutablePreferences().apply {

            // Anything already in currentData is dropped, so the result holds only values taken
            // from the binary store.
            clear()

            val old = Settings2(binaryPreferences)

            // General
            // Night Mode
            if (old.nightMode != PreferenceDefaults.nightMode) set(PreferenceKeys.nightMode, old.nightMode)

            // Keep device awake
            if (old.keepAwake) set(PreferenceKeys.keepAwake, old.keepAwake)

            // Stop server when device goes to sleep
            if (old.stopOnSleep) set(PreferenceKeys.stopOnSleep, old.stopOnSleep)

            // Start on boot
            if (old.startOnBoot) set(PreferenceKeys.startOnBoot, old.startOnBoot)

            // Auto start stop
            if (old.autoStartStop) set(PreferenceKeys.autoStartStop, old.autoStartStop)

            // Notify slow connections
            if (!old.notifySlowConnections) set(PreferenceKeys.notifySlowConnections, old.notifySlowConnections)

            // Html Options

            // Enable buttons on html page
            if (old.htmlEnableButtons) set(PreferenceKeys.htmlEnableButtons, old.htmlEnableButtons)

            // Display press start on html page
            if (!old.htmlShowPressStart) set(PreferenceKeys.htmlShowPressStart, old.htmlShowPressStart)

            // Html back color
            if (old.htmlBackColor != -16777216) set(PreferenceKeys.htmlBackColor, old.htmlBackColor)

            // Vr mode
            if (old.vrMode != 0) set(PreferenceKeys.vrMode, old.vrMode)

            // Image Options

            // Crop
            if (old.imageCrop) set(PreferenceKeys.imageCrop, old.imageCrop)
            // Crop edges are copied whether or not imageCrop is set, so stored margins survive
            // while cropping is off.
            if (old.imageCropTop != 0) set(PreferenceKeys.imageCropTop, old.imageCropTop)
            if (old.imageCropBottom != 0) set(PreferenceKeys.imageCropBottom, old.imageCropBottom)
            if (old.imageCropLeft != 0) set(PreferenceKeys.imageCropLeft, old.imageCropLeft)
            if (old.imageCropRight != 0) set(PreferenceKeys.imageCropRight, old.imageCropRight)

            // Grayscale
            if (old.imageGrayscale) set(PreferenceKeys.imageGrayscale, old.imageGrayscale)

            // Jpeg quality
            if (old.jpegQuality != 80) {
                set(PreferenceKeys.jpegQuality, old.jpegQuality)
            }

            // Resize Factor
            if (old.resizeFactor != 50) set(PreferenceKeys.resizeFactor, old.resizeFactor)

            // Rotation
            if (old.rotation != 0) set(PreferenceKeys.rotation, old.rotation)

            // Max Fps
            if (old.maxFPS != 30) set(PreferenceKeys.maxFps, old.maxFPS)

            // Password settings

            // Enable password
            if (old.enablePin) set(PreferenceKeys.enablePin, old.enablePin)

            // Hide password on start
            if (!old.hidePinOnStart) set(PreferenceKeys.hidePinOnStart, old.hidePinOnStart)

            // New auto pin on start
            if (!old.newPinOnAppStart) set(PreferenceKeys.newPinOnAppStart, old.newPinOnAppStart)

            // Change password on every start
            if (old.autoChangePin) set(PreferenceKeys.autoChangePin, old.autoChangePin)

            // PIN
            if (old.pin != "0000") set(PreferenceKeys.pin, old.pin)

            // Network settings

            // Block address
            if (!old.blockAddress) set(PreferenceKeys.blockAddress, old.blockAddress)

            // Use wifi only
            if (!old.useWiFiOnly) set(PreferenceKeys.useWiFiOnly, old.useWiFiOnly)

            // Enable Ipv6
            if (old.enableIPv6) set(PreferenceKeys.enableIPv6, old.enableIPv6)

            // Enable localhost
            if (old.enableLocalHost) set(PreferenceKeys.enableLocalHost, old.enableLocalHost)

            // Localhost only
            if (old.localHostOnly) set(PreferenceKeys.localHostOnly, old.localHostOnly)

            // Port
            if (old.severPort != 8080) set(PreferenceKeys.severPort, old.severPort)

            // LOGGING settings
            if (old.loggingVisible) set(PreferenceKeys.loggingVisible, old.loggingVisible)

        }.toPreferences()
    }

    /**
     * DataStore calls this only after the migrated data is written. Deleting filesDir/preferences
     * removes the binary store, so it cannot be read again. The result of deleteRecursively is
     * ignored, so a partial delete goes unreported.
     */
    override suspend fun cleanUp() {
        XLog.d(LogFormatter.format(this, "cleanUp", "Invoked"))
        val preferencesFolder = File(appContext.filesDir, "preferences")
        preferencesFolder.deleteRecursively()
    }
}
