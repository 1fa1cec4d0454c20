package app.di

import android.app.Application

import androidx.datastore.dataStoreFile

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Kind 0 produces the DataStore file. Every other kind closes the root scope.
 */
class ScopeCloser(
    scope: Scope,
    kind: Int
) : Lambda<Any>(0), Function0<Any> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val scope: Scope = scope

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val application: Application = scope.androidApplication()

                // The file name combines "user_settings" with the ".preferences_pb" extension.
                application.dataStoreFile("user_settings" + ".preferences_pb")
            }

            else -> {
                // Scope.close() logs "closing scope:'_root_'" at debug level, runs and clears the
                // close callbacks and removes "_root_", so later lookups no longer find this scope.
                scope.close()
                Unit
            }
        }
    }
}
