/*
 * Builds the app's Koin singletons, and the constructor's kind picks which one invoke builds. Kind
 * 0 opens the binary preference store and requires the main thread. Kind 1 resolves that store and
 * builds a Preferences DataStore over it: ModuleInitializer.ON_CORRUPTION handles corruption,
 * BinaryPreferencesMigration is the migration, and ScopeCloser kind 0 supplies the file. Kind 2
 * wraps that DataStore in SettingsRepository. Any other kind builds a NotificationHelper.
 * ModuleInitializer registers the four companion instances with single, so each kind runs at most
 * once per root scope.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

import app.datastore.SettingsRepository
import app.preferences.BinaryPreferencesMigration

import com.ironz.binaryprefs.BinaryPreferencesBuilder
import com.ironz.binaryprefs.Preferences as BinaryStore
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.NotificationHelper

import java.io.File
import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
class SingletonFactory(
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin passes the resolving scope and the caller's parameters, but no branch reads
     * parametersHolder.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                val context: Context = scope.androidContext()

                val oldSharedPreferencesInstances = ArrayList<SharedPreferences>()

                // Looper.myLooper() is null on a thread without a looper and differs from the main
                // looper on any other looper thread, so both cases throw. The first resolution of
                // the binary store, including one made indirectly through the DataStore, must
                // therefore happen on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw IllegalStateException("Preferences should be instantiated in the main thread.")
                }

                // The values live under filesDir/preferences, in the store named "default".
                val preferences = BinaryPreferencesBuilder(context).name("default").build()

                for (oldSharedPreferencesInstance in oldSharedPreferencesInstances) {
                    val sharedPreferencesContent = oldSharedPreferencesInstance.all
                    if (sharedPreferencesContent.isEmpty()) {
                        continue
                    }

                    val sharedPreferencesEditor = preferences.edit()

                    for (sharedPreferenceKey in sharedPreferencesContent.keys) {
                        val sharedPreferenceValue = sharedPreferencesContent[sharedPreferenceKey]

                        if (sharedPreferenceValue is String) {
                            sharedPreferencesEditor.putString(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Set<*>) {
                            @Suppress("UNCHECKED_CAST")
                            sharedPreferencesEditor.putStringSet(sharedPreferenceKey, sharedPreferenceValue as Set<String>)
                        }

                        if (sharedPreferenceValue is Int) {
                            sharedPreferencesEditor.putInt(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Long) {
                            sharedPreferencesEditor.putLong(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Float) {
                            sharedPreferencesEditor.putFloat(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Boolean) {
                            sharedPreferencesEditor.putBoolean(sharedPreferenceKey, sharedPreferenceValue)
                        }
                    }

                    val committed = sharedPreferencesEditor.commit()

                    if (committed) {
                        oldSharedPreferencesInstance.edit().clear().commit()
                    }
                }

                // The built store is what Koin caches as the BinaryStore singleton.
                preferences
            }

            // Resolving the binary store here requires the PREFERENCES binding to be registered, so the
            // migration can read from it.
            1 -> {
                // ON_CORRUPTION is typed as a Function1 of Any. The cast lets it act as the
                // handler, which logs the exception and writes empty preferences in place of the
                // unreadable file.
                val corruptionHandler = ReplaceFileCorruptionHandler(ModuleInitializer.ON_CORRUPTION as (CorruptionException) -> Preferences)
                val application: Application = scope.androidApplication()
                val preferences = scope.get<BinaryStore>()
                // DataStore runs its migrations before it serves the first read.
                val migrations = listOf(BinaryPreferencesMigration(application, preferences))
                // ScopeCloser kind 0 returns the application's dataStoreFile for
                // "user_settings.preferences_pb", which resolves to
                // filesDir/datastore/user_settings.preferences_pb.
                val produceFile = ScopeCloser(scope, 0)
                // With SupervisorJob, a failed child coroutine does not cancel this scope. Nothing
                // here cancels the scope, so the DataStore's work on Dispatchers.IO lasts as long
                // as the singleton does.
                val coroutineScope = CoroutineScope(
                    Dispatchers.IO.plus(
                        SupervisorJob()
                    )
                )

                // DataStore calls the lambda when it needs its file. The cast turns ScopeCloser's
                // Any result back into a File.
                val dataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    migrations,
                    coroutineScope
                ) { produceFile() as File }
                dataStore
            }

            2 -> {
                // Depends on the DataStore binding, which is registered with the DATA_STORE factory.
                val settingApi = scope.get<DataStore<Preferences>>()

                // ModuleInitializer also binds this singleton to SettingsReadOnly, so both types
                // share one instance.
                SettingsRepository(settingApi)
            }

            else -> {
                val application: Application = scope.androidApplication()
                NotificationHelper(application)
            }
        }
    }

    /**
     * Each field is a separate instance, one per kind. ModuleInitializer casts these instances to
     * Definition when it registers them.
     */
    companion object {

        @JvmField
        val PREFERENCES = SingletonFactory(0)

        @JvmField
        val DATA_STORE = SingletonFactory(1)

        @JvmField
        val SETTINGS = SingletonFactory(2)

        @JvmField
        val NOTIFICATION_HELPER = SingletonFactory(3)
    }
}
