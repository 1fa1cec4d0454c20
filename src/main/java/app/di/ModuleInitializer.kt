package app.di

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.elvishew.xlog.XLog
import com.ironz.binaryprefs.Preferences as BinaryStore

import app.datastore.SettingsReadOnly
import app.datastore.SettingsRepository

import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.NotificationHelper

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Kind 0 handles a DataStore corruption exception. Every other kind registers the four app
 * singletons on the module it receives.
 */
@Suppress("UNCHECKED_CAST")
class ModuleInitializer(@JvmField val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                val exception = parameter as CorruptionException

                // The exception is logged, and empty preferences are returned in place of the
                // unreadable data.
                XLog.e(exception)
                emptyPreferences()
            }

            else -> {
                val module = parameter as Module

                val functionCreator = SingletonFactory.PREFERENCES

                // All four definitions are singletons of the root scope. Module.single indexes each one
                // and, when the module is created at start, marks it for creation at start.
                module.single<BinaryStore>(definition = functionCreator as Definition<BinaryStore>)

                // DataStore is bound to the DataStore factory, and the SETTINGS factory resolves it
                // from it.
                val secondaryFunctionCreator = SingletonFactory.DATA_STORE
                module.single<DataStore<Preferences>>(definition = secondaryFunctionCreator as Definition<DataStore<Preferences>>)

                val tertiaryFunctionCreator = SingletonFactory.SETTINGS

                // Also bind the settings definition to its supertype
                val secondaryType = SettingsReadOnly::class

                // Adding SettingsReadOnly as a secondary type lets lookups by the interface
                // resolve to the same definition.
                module.single<SettingsRepository>(definition = tertiaryFunctionCreator as Definition<SettingsRepository>) bind secondaryType

                // The helper is built from the Application, so it needs an Android context bound
                // in scope.
                val quaternaryFunctionCreator = SingletonFactory.NOTIFICATION_HELPER
                module.single<NotificationHelper>(definition = quaternaryFunctionCreator as Definition<NotificationHelper>)

                Unit
            }
        }
    }

    companion object {

        @JvmField
        val ON_CORRUPTION = ModuleInitializer(0)

        @JvmField
        val APP_MODULE = ModuleInitializer(1)
    }
}
