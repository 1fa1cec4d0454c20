/*
 * Each test gets a fresh Koin, started before it and stopped after it, so singletons such as the
 * DataStore are not shared between tests. The first test seeds the old binary store, reads the
 * DataStore once so the migration runs, then uses the repository. The second writes a corrupt
 * settings file before anything opens it.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.di.ModuleInitializer
import com.ironz.binaryprefs.Preferences as BinaryStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's settings: the Koin module of app.di, the binary-store migration and the settings repository. The app's
 * BaseApp starts Koin without this module, so the test starts Koin (and the log) with it the way BaseApp would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobTest {

    @Before
    fun startSettingsModule() {
        XLog.init(LogLevel.ALL)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // APP_MODULE is applied to the Module being built, which registers its definitions in
            // this Koin.
            modules(module { ModuleInitializer.APP_MODULE(this) })
        }
    }

    @After
    fun stop() {
        // Koin is global, and startKoin fails while a context is still running, so each test stops
        // the one it started.
        stopKoin()
    }

    @Test
    fun oldSettingsMoveOverAndTheRepositoryReadsAndWrites() = runBlocking {
        val koin = GlobalContext.get()
        // Settings an older version kept in the binary store; the PIN still has its default.
        koin.get<BinaryStore>().edit().putInt("PREF_KEY_JPEG_QUALITY", 60)
            .putBoolean("PREF_KEY_KEEP_AWAKE", true).putString("PREF_KEY_SET_PIN", "0000").commit()

        // Reading the first value forces the DataStore to open, and that is when its migrations
        // run.
        val data = koin.get<DataStore<Preferences>>().data.first()
        assertEquals(60, data[PreferenceKeys.jpegQuality])
        assertEquals(true, data[PreferenceKeys.keepAwake])
        // The PIN, which only held its default, is not carried over; the other two values are.
        assertNull(data[PreferenceKeys.pin])
        // No file named preferences is left in filesDir after the migration.
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "preferences").exists())

        // The repository is found by its read-only interface too.
        val settings = koin.get<SettingsReadOnly>() as SettingsRepository
        // Defaults: showTutorial starts true and serverPort starts at 8080.
        assertTrue(settings.showTutorial.first())
        assertEquals(8080, settings.serverPort.first())
        // The write goes through the DataStore, so the next first() sees false.
        settings.setValue(SettingsKeys.showTutorial, false)
        assertFalse(settings.showTutorial.first())
    }

    @Test
    fun unreadableSettingsFileIsReplacedByDefaults() = runBlocking {
        // Written before the repository is first fetched from Koin, so the store opens this file.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/user_settings.preferences_pb")
        file.parentFile!!.mkdirs()
        // Five bytes that do not parse as a preferences file, so reads return the defaults checked
        // below instead of failing.
        file.writeBytes(byteArrayOf(1, 2, 3, 4, 5))

        val settings = GlobalContext.get().get<SettingsRepository>()
        assertEquals(-16777216, settings.backgroundColor.first())
        assertEquals("en", settings.appLanguage.first())
    }
}
