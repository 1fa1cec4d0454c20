package app.di

import P9.u_2

import Ub.i_2

import Z2.Y3_2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper

import androidx.fragment.app.y_2

import b7.e_2

import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.NotificationHelper

import d1.h_2

import app.util.O_2
import app.util.j_2

import g4.S_2

import h0.k_2

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.jvm.internal.Lambda

import migration.PreferencesMigration

import rb.V_2

import s6.C_2
import s6.z_2

import settings.DataStoreSettingsRepository

/**
 * The kind selects which singleton is built. The parameters argument is never read by any branch.
 */
class SingletonFactory(
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Cc.c_2, zc.a_2, Any> {

    override fun invoke(scope: Cc.c_2, parametersHolder: zc.a_2): Any {
        return when (kind) {
            0 -> {
                val context: Context = Q5.c_2.Q(scope)

                // These maps are static and keyed by preferences name. A second build for
                // "default" reuses the same locks, executor and cache instead of creating
                // competing ones.
                val readWriteLocks = Z6.c_2.a
                val processLocks = Z6.c_2.b
                val executors = Z6.c_2.f
                val caches = Z6.c_2.c
                val tasks = Z6.c_2.d
                val filenames = Z6.c_2.e
                val additionalSerializer = i2.c_2(1)
                val oldSharedPreferencesInstances = ArrayList<SharedPreferences>()

                val prefsAlterer: i_2 = a7.a_2.c8
                val fileLockStrategy: n6.b_2 = a7.b_2.d8
                val rootDirectory = context.filesDir
                val taskHandler = S_2(9)

                // Throws unless called on the main looper, so this binding must first be resolved
                // from the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw y_2("Preferences should be instantiated in the main thread.", 12)
                }

                val directoryProvider = Y3_2()
                // The values, backup and lock locations all derive from filesDir and the name
                // "default".
                directoryProvider.b = Y3_2.l(rootDirectory, "default", "values")
                directoryProvider.c = Y3_2.l(rootDirectory, "default", "backup")
                directoryProvider.d = Y3_2.l(rootDirectory, "default", "lock")
                val lockDirectory = directoryProvider.d as File
                val fileAdapter = d7.b_2(directoryProvider)

                val lockFactory = Y3_2()
                lockFactory.b = lockDirectory

                // One lock per preferences name, shared through the static maps
                val readWriteLock: ReadWriteLock
                if (readWriteLocks.containsKey("default")) {
                    readWriteLock = readWriteLocks["default"] as ReadWriteLock
                } else {
                    // A fair lock, so the thread that has waited longest acquires it next.
                    readWriteLock = ReentrantReadWriteLock(true)
                    readWriteLocks["default"] = readWriteLock
                }
                lockFactory.c = readWriteLock

                val processLock: Lock
                if (processLocks.containsKey("default")) {
                    processLock = processLocks["default"] as Lock
                } else {
                    // The file lock is created once per name and then reused from the shared map.
                    // This means "default.lock" is opened only once per process.
                    val lockFile = File(lockFactory.b as File, "default.lock")
                    val fileLock = f7.a_2(lockFile)
                    processLocks["default"] = fileLock
                    processLock = fileLock
                }
                lockFactory.d = processLock

                val transaction = h_2()
                transaction.b = fileAdapter
                transaction.c = processLock
                transaction.f = fileLockStrategy
                transaction.d = prefsAlterer

                val preferencesEvents = M6.c_2("default", tasks)

                val cacheProvider = f2.d_2(0, 0)
                val cache: Map<*, *>
                if (caches.containsKey("default")) {
                    cache = caches["default"] as Map<*, *>
                } else {
                    val newCache = ConcurrentHashMap<String, Any>()
                    caches["default"] = newCache
                    cache = newCache
                }
                cacheProvider.a = cache

                val taskExecutor = z_2()
                taskExecutor.c = taskHandler
                val executorService: ExecutorService
                if (executors.containsKey("default")) {
                    executorService = executors["default"] as ExecutorService
                } else {
                    // A single worker thread, so tasks queued for this name run in submission
                    // order.
                    executorService = Executors.newFixedThreadPool(1, m.c_2(taskExecutor, "default"))
                    executors["default"] = executorService
                }
                taskExecutor.b = executorService

                val serializers = V3.i_2()
                serializers.a = i_2(7)
                serializers.b = i_2(8)
                serializers.d = n6.b_2(8)
                serializers.e = i_2(9)
                serializers.f = n6.b_2(9)
                serializers.g = i_2(10)
                serializers.h = n6.b_2(10)
                serializers.i = i_2(11)
                serializers.j = n6.b_2(11)
                serializers.k = i_2(12)
                // Every field must be assigned before the registry below copies them. Slot k takes
                // additionalSerializer rather than an entry from this set.
                serializers.c = n6.b_2(7)

                val serializerRegistry = C_2()
                // Each cast throws ClassCastException if the field holds a different type.
                serializerRegistry.a = serializers.a as i_2
                serializerRegistry.b = serializers.b as i_2
                serializerRegistry.c = serializers.c as n6.b_2
                serializerRegistry.d = serializers.d as n6.b_2
                serializerRegistry.e = serializers.e as i_2
                serializerRegistry.f = serializers.f as n6.b_2
                serializerRegistry.g = serializers.g as i_2
                serializerRegistry.h = serializers.h as n6.b_2
                serializerRegistry.i = serializers.i as i_2
                serializerRegistry.j = serializers.j as n6.b_2
                serializerRegistry.k = additionalSerializer
                serializers.l = serializerRegistry

                val preferencesStorage = e_2(
                    context,
                    "default",
                    preferencesEvents,
                    cacheProvider,
                    serializers,
                    taskExecutor,
                    fileLockStrategy,
                    directoryProvider,
                    filenames
                )
                val preferencesLoader = c7.a_2(
                    lockFactory,
                    taskExecutor,
                    preferencesEvents,
                    cacheProvider,
                    transaction,
                    serializers,
                    0
                )
                val preferences = Z6.a_2(
                    transaction,
                    preferencesStorage,
                    preferencesEvents,
                    cacheProvider,
                    taskExecutor,
                    serializers,
                    lockFactory,
                    preferencesLoader
                )

                // Migration rules: empty sources are skipped. Only String, Set, Int, Long, Float
                // and Boolean values are copied, and any other type is dropped. A source is
                // cleared only when the commit returns true, so a failed copy leaves the old data
                // in place for a later attempt.
                for (oldSharedPreferencesInstance in oldSharedPreferencesInstances) {
                    val sharedPreferencesContent = oldSharedPreferencesInstance.all
                    if (sharedPreferencesContent.isEmpty()) {
                        continue
                    }

                    val sharedPreferencesEditor = preferences.edit()

                    for (sharedPreferenceKey in sharedPreferencesContent.keys) {
                        val sharedPreferenceValue = sharedPreferencesContent[sharedPreferenceKey]

                        if (sharedPreferenceValue is String) {
                            sharedPreferencesEditor.f(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Set<*>) {
                            // This cast is unchecked, so elements that are not Strings are not
                            // caught here.
                            @Suppress("UNCHECKED_CAST")
                            sharedPreferencesEditor.g(sharedPreferenceKey, sharedPreferenceValue as Set<String>)
                        }

                        if (sharedPreferenceValue is Int) {
                            // d and e take the value first and the key second, the reverse of the
                            // other setters.
                            sharedPreferencesEditor.d(sharedPreferenceValue, sharedPreferenceKey)
                        }

                        if (sharedPreferenceValue is Long) {
                            sharedPreferencesEditor.e(sharedPreferenceValue, sharedPreferenceKey)
                        }

                        if (sharedPreferenceValue is Float) {
                            sharedPreferencesEditor.c(sharedPreferenceKey, sharedPreferenceValue)
                        }

                        if (sharedPreferenceValue is Boolean) {
                            sharedPreferencesEditor.b(sharedPreferenceKey, sharedPreferenceValue)
                        }
                    }

                    val committed = sharedPreferencesEditor.commit()

                    if (committed) {
                        oldSharedPreferencesInstance.edit().clear().commit()
                    }
                }

                preferences
            }

            // Resolving Z6.a_2 here requires the PREFERENCES binding to be registered, so the
            // migration can read from it.
            1 -> {
                val corruptionHandler = K5.e_2()
                val application: Application = Q5.c_2.Q(scope)
                val preferences = scope.a(null, Z6.a_2::class, null) as Z6.a_2
                val migrations = u_2.a(PreferencesMigration(application, preferences))
                // Kind 0 of ScopeCloser supplies the backing file for this DataStore.
                val produceFile = ScopeCloser(scope, 0)
                val coroutineScope = com.bumptech.glide.d_2.a(
                    V_2.d.plus(
                        m9.c_2.d()
                    )
                )
                val serializer = k_2.a
                val fileStorageConnection = h0.e_2(produceFile, 0)
                val initTasks = u_2.a(e0.e_2(migrations, null))

                val dataStore = O_2(
                    fileStorageConnection,
                    serializer,
                    initTasks,
                    corruptionHandler,
                    coroutineScope
                )
                h0.d_2(dataStore)
            }

            2 -> {
                // Depends on the j_2 binding, which is registered with the DATA_STORE factory.
                val settingApi = scope.a(null, j_2::class, null) as j_2

                DataStoreSettingsRepository(settingApi)
            }

            else -> {
                val application: Application = Q5.c_2.Q(scope)
                NotificationHelper(application)
            }
        }
    }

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
